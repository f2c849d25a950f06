/*
 * Runs the ritual pedestal through its night ritual: one shard placed on it levitates for 2400
 * ticks and then becomes an inert essence. Daytime, items other than shards and a second shard are
 * refused. Daylight or breaking the block during a ritual spawns TNT with a zero fuse. The
 * constructor places the pedestal and sets night for every test. Helpers use a held stack on it,
 * list entities by class and look for the shard among the rendered items.
 */
package fr.lorbetro.elros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.block.entity.RitualPedestalBlockEntity;
import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.item.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_4597;

import org.junit.jupiter.api.Test;

import standin.Game;

class PedestalTest {
    private final Game game = Game.start();
    private final class_2338 pos = new class_2338(0, 64, 3);
    private final RitualPedestalBlockEntity pedestal;

    /**
     * JUnit runs this once per test method, so every test gets a fresh pedestal at night time
     * 13000.
     */
    PedestalTest() {
        game.world.method_8652(pos, ModBlocks.RITUAL_PEDESTAL.method_9564(), 3);
        pedestal = (RitualPedestalBlockEntity) game.world.method_8321(pos);
        game.setTimeOfDay(13000);
    }

    private void use(class_1799 stack) {
        game.hold(class_1268.field_5808, stack);
        game.useOnBlock(pos, class_2350.field_11036, class_1268.field_5808);
    }

    private List<class_1297> entities(Class<?> type) {
        return game.world.entities().stream().filter(type::isInstance).toList();
    }

    private boolean shardDrawn() {
        return game.renderFrame().world().stream().anyMatch(d -> d instanceof class_4597.ItemDraw i && i.stack().method_31574(ModItems.CRYSTALITE_SHARD));
    }

    @Test
    void nightRitualTurnsAShardIntoAnEssence() {
        // Only one shard of the three is taken, and two stay in the hand.
        use(new class_1799(ModItems.CRYSTALITE_SHARD, 3));
        assertTrue(pedestal.isRitualActive());
        assertEquals(1, pedestal.getLevitatingShard().getCount());
        assertEquals(2, game.player.method_6047().getCount());
        game.tick(1);
        assertTrue(shardDrawn());

        // 1 + 2399 = 2400 ticks end the ritual. The drop is an essence with no colour, three
        // sounds play in order, and the shard is no longer drawn.
        game.tick(2399);
        assertFalse(pedestal.isRitualActive());
        assertTrue(pedestal.getLevitatingShard().method_7960());
        class_1799 essence = ((class_1542) entities(class_1542.class).get(0)).getStack();
        assertTrue(essence.method_31574(ModItems.CHROMATIC_ESSENCE));
        assertNull(essence.method_58694(ModComponents.ESSENCE_COLOR));
        assertEquals(List.of("block.amethyst_block.chime", "block.amethyst_block.resonate", "entity.player.levelup"), game.world.sounds);
        assertFalse(shardDrawn());
    }

    @Test
    void ritualWaitsForNightAndTakesOnlyShards() {
        game.setTimeOfDay(1000);
        use(new class_1799(ModItems.CRYSTALITE_SHARD, 3));
        // At day the ritual does not start, all three shards stay in hand, and the player is told
        // why.
        assertFalse(pedestal.isRitualActive());
        assertEquals(3, game.player.method_6047().getCount());
        assertEquals("The ritual can only begin at night", game.player.messages.get(0).text().getString());

        game.setTimeOfDay(13000);
        // An antler does not start a ritual. Once a ritual runs, a fresh stack of three stays at
        // three, so no second shard is taken.
        use(new class_1799(ModItems.LUNAR_ANTLER));
        assertFalse(pedestal.isRitualActive());
        use(new class_1799(ModItems.CRYSTALITE_SHARD, 3));
        use(new class_1799(ModItems.CRYSTALITE_SHARD, 3));
        assertEquals(3, game.player.method_6047().getCount());
    }

    @Test
    void daylightOrBreakingMidRitualSpawnsLitTnt() {
        use(new class_1799(ModItems.CRYSTALITE_SHARD));
        game.tick(100);
        // Time 23500 during a ritual ends it: a TNT with a zero fuse appears, no item drops, and
        // the explosion follows on the next tick.
        game.setTimeOfDay(23500);
        game.tick(1);
        assertFalse(pedestal.isRitualActive());
        assertEquals(0, ((class_1541) entities(class_1541.class).get(0)).getFuse());
        assertTrue(entities(class_1542.class).isEmpty());
        game.tick(1);
        assertEquals(1, game.world.explosions.size());

        game.setTimeOfDay(13000);
        use(new class_1799(ModItems.CRYSTALITE_SHARD));
        // Breaking the pedestal during a new ritual likewise spawns TNT with a zero fuse.
        game.breakBlock(pos);
        assertEquals(0, ((class_1541) entities(class_1541.class).get(0)).getFuse());
    }
}
