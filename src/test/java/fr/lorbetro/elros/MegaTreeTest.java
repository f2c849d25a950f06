/*
 * Grows giant trees with mega bone meal and removes them with the undo item, then checks the
 * registered world-gen features and the biome region. Growth first runs a particle phase on
 * another thread and then places blocks over many ticks. The grow helper waits for the base log
 * and then ticks on. A snapshot kept per server player lets one undo restore the blocks. Later
 * tests check feature ids, chunk bounds and the region's parameter points.
 */
package fr.lorbetro.elros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.item.ModItems;
import fr.lorbetro.elros.megatrees.TreeSnapshotStorage;
import fr.lorbetro.elros.worldgen.ElvenForestRegion;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_6544;

import org.junit.jupiter.api.Test;

import standin.Game;
import terrablender.api.Regions;

class MegaTreeTest {
    private final Game game = Game.start();
    /**
     * Every tree test grows at this spot, and count measures its box around it.
     */
    private final class_2338 sapling = new class_2338(5, 64, 5);

    /**
     * Counts blocks of one type in a square of side 2×radius+1 around the sapling, from 8 below it
     * up to height above it. Radius 20 and height 60 scan 41×41 columns, each 69 blocks tall.
     */
    private int count(class_2248 block, int radius, int height) {
        int n = 0;
        for (int x = -radius; x <= radius; x++)
            for (int y = -8; y <= height; y++)
                for (int z = -radius; z <= radius; z++)
                    if (game.world.method_8320(sapling.method_10069(x, y, z)).method_27852(block)) n++;
        return n;
    }

    private class_1269 use(class_1799 stack, class_2338 pos) {
        game.hold(class_1268.field_5808, stack);
        return game.useOnBlock(pos, class_2350.field_11036, class_1268.field_5808);
    }

    /**
     * Ticks while the particle phase runs on its own thread, until the trunk's base log replaces the sapling: the whole
     * queue is built by then, and 200 more ticks place it all, whatever the machine's speed.
     */
    private static void grow(Game game, class_2338 sapling, class_2248 log) throws InterruptedException {
        // A two-minute cap keeps a stalled growth from hanging the run; the assertion after the
        // loop then fails.
        long limit = System.currentTimeMillis() + 120_000;
        while (!game.world.method_8320(sapling).method_27852(log) && System.currentTimeMillis() < limit) {
            Thread.sleep(20);
            game.tick(1);
        }
        assertEquals(log, game.world.method_8320(sapling).method_26204());
        game.tick(200);
    }

    @Test
    void megaBoneMealGrowsAGiantTreeOverReplaceableBlocksAndUndoRestoresIt() throws InterruptedException {
        game.world.method_8652(sapling, class_2246.field_10394.method_9564(), 3);
        // A moonstone twelve above the sapling lies in the tree's path. It is still there
        // afterwards, so growth passes over it instead of overwriting it.
        game.world.method_8652(sapling.method_10086(12), ModBlocks.MOONSTONE.method_9564(), 3);
        assertEquals(class_1269.field_5812, use(new class_1799(ModItems.MEGA_BONE_MEAL), sapling));
        // The use emits a burst of 100 particles of one type plus particles of another, and stores
        // an undo snapshot for the server player only.
        assertTrue(game.world.particles.stream().anyMatch(p -> p.type() == class_2398.field_11211 && p.count() == 100));
        assertTrue(game.world.particles.stream().anyMatch(p -> p.type() == class_2398.field_11236));
        assertTrue(TreeSnapshotStorage.hasSnapshot(game.player.method_5667()));
        assertFalse(TreeSnapshotStorage.hasSnapshot(game.clientPlayer.method_5667()));

        grow(game, sapling, class_2246.field_10431);
        // More than 100 logs and more than 1000 leaves.
        assertTrue(count(class_2246.field_10431, 20, 60) > 100);
        assertTrue(count(class_2246.field_10503, 20, 60) > 1000);
        assertEquals(ModBlocks.MOONSTONE, game.world.method_8320(sapling.method_10086(12)).method_26204());
        // Every recorded particle was spawned on the test thread, so the background phase adds
        // none itself.
        assertTrue(game.world.particles.stream().allMatch(p -> p.thread() == Thread.currentThread()));

        // Undo is used on the block under the sapling; after 300 ticks the sapling is back and no
        // log or leaf is left in the box.
        use(new class_1799(ModItems.MEGA_UNDO), sapling.method_10087(1));
        game.tick(300);
        assertEquals("§aArbre annulé !", game.player.messages.get(0).text().getString());
        assertEquals(class_2246.field_10394, game.world.method_8320(sapling).method_26204());
        assertEquals(0, count(class_2246.field_10431, 20, 60) + count(class_2246.field_10503, 20, 60));

        // The snapshot is used up, so a second undo returns a different result and reports that
        // there is no tree to undo.
        assertEquals(class_1269.field_5814, use(new class_1799(ModItems.MEGA_UNDO), sapling.method_10087(1)));
        assertEquals("§cAucun arbre à annuler !", game.player.messages.get(1).text().getString());
    }

    @Test
    void starwoodSaplingCountsThroughTheTagAndFungusGivesANetherCap() throws InterruptedException {
        game.world.method_8652(sapling, ModBlocks.STARWOOD_SAPLING.method_9564(), 3);
        use(new class_1799(ModItems.MEGA_BONE_MEAL), sapling);
        grow(game, sapling, ModBlocks.STARWOOD_LOG);
        // The starwood tree is checked in a larger box, 61×61 columns reaching 120 above.
        assertTrue(count(ModBlocks.STARWOOD_LOG, 30, 120) > 100);
        assertTrue(count(ModBlocks.STARWOOD_LEAVES, 30, 120) > 1000);

        // A second game grows the fungus so its tree does not share a world with the starwood one.
        Game nether = Game.start();
        nether.world.method_8652(sapling, class_2246.field_22121.method_9564(), 3);
        nether.hold(class_1268.field_5808, new class_1799(ModItems.MEGA_BONE_MEAL));
        nether.useOnBlock(sapling, class_2350.field_11036, class_1268.field_5808);
        grow(nether, sapling, class_2246.field_22118);
        // The stem block is found at the base and three blocks above it.
        assertTrue(nether.world.method_8320(sapling.method_10086(3)).method_27852(class_2246.field_22118));

        // Bone meal on this block, three east of the sapling and one below, returns a different
        // result.
        assertEquals(class_1269.field_5811, use(new class_1799(ModItems.MEGA_BONE_MEAL), sapling.method_10069(3, -1, 0)));
    }

    @Test
    void worldGenFeaturesResolveAndBuildWithinTheirChunks() {
        // Fifteen placed features are registered. The placed oak refers to mega_oak_tree,
        // crystalite ore uses the vanilla ore feature, and starwood_tree is the only sapling
        // feature.
        assertEquals(15, game.placedFeatures.size());
        assertEquals(class_2960.method_60654("elroscraft:mega_oak_tree"), game.placedFeatures.get(class_2960.method_60654("elroscraft:mega_oak_tree_placed")));
        assertEquals(class_2960.method_60654("minecraft:ore"), game.placedFeatures.get(class_2960.method_60654("elroscraft:crystalite_ore")));
        assertEquals(Set.of(class_2960.method_60654("elroscraft:starwood_tree")), game.saplingFeatures.keySet());

        class_2338 origin = new class_2338(8, 64, 8);
        // A stone block just above the origin makes placement fail, and no log is placed.
        game.world.method_8652(origin.method_10084(), class_2246.field_10340.method_9564(), 3);
        assertFalse(game.placeFeature(class_2960.method_60654("elroscraft:mega_oak_tree_placed"), origin));
        assertEquals(0, count(class_2246.field_10431, 40, 80));

        game.world.method_8652(origin.method_10084(), class_2246.field_10124.method_9564(), 3);
        // With air there, placement succeeds. Every log and leaf lies within x and z -16 to 31,
        // the origin's chunk (0 to 15) plus one chunk to either side, and there are more than 1000
        // of them.
        assertTrue(game.placeFeature(class_2960.method_60654("elroscraft:mega_oak_tree_placed"), origin));
        int inside = 0;
        for (int x = -40; x <= 56; x++)
            for (int y = 56; y <= 130; y++)
                for (int z = -40; z <= 56; z++) {
                    class_2248 block = game.world.method_8320(new class_2338(x, y, z)).method_26204();
                    if (block != class_2246.field_10431 && block != class_2246.field_10503) continue;
                    assertTrue(x >= -16 && x <= 31 && z >= -16 && z <= 31, x + "," + z);
                    inside++;
                }
        assertTrue(inside > 1000);
    }

    @Test
    void elvenForestRegionMapsSixPointsToItsBiome() {
        // Exactly one region is registered, and it is the elven forest region.
        assertEquals(1, Regions.REGIONS.size());
        assertInstanceOf(ElvenForestRegion.class, Regions.REGIONS.get(0));
        List<class_6544.class_4762> points = game.regionBiomes.stream().map(p -> p.getFirst()).toList();
        assertEquals(6, points.size());
        assertTrue(game.regionBiomes.stream().allMatch(p -> p.getSecond().method_29177().equals(class_2960.method_60654("elroscraft:elven_forest"))));
        // Six points arise from one value each of temperature, humidity, continentalness and
        // depth, three erosion values and two weirdness values: 1×1×1×3×1×2 = 6.
        assertEquals(List.of(1, 1, 1, 3, 1, 2), List.of(
                points.stream().map(class_6544.class_4762::temperature).collect(Collectors.toSet()).size(),
                points.stream().map(class_6544.class_4762::humidity).collect(Collectors.toSet()).size(),
                points.stream().map(class_6544.class_4762::continentalness).collect(Collectors.toSet()).size(),
                points.stream().map(class_6544.class_4762::erosion).collect(Collectors.toSet()).size(),
                points.stream().map(class_6544.class_4762::depth).collect(Collectors.toSet()).size(),
                points.stream().map(class_6544.class_4762::weirdness).collect(Collectors.toSet()).size()));
    }
}
