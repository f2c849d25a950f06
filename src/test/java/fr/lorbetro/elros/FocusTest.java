/*
 * Drives the focus item in its three modes by holding it and using it along the player's look
 * direction. The attack mode hurts the first living entity in reach, the mining mode breaks blocks
 * in a line and the projector mode places a lamp where the beam lands. The tests check cooldowns,
 * obstacles, reach, tier limits and build permissions. Other tests press the mode key to make the
 * server cycle the mode, and craft a focus with an infused lens to raise its tier. Helpers build a
 * focus stack with a mode and an optional tier, place blocks and read them back.
 */
package fr.lorbetro.elros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.entity.LunarStag;
import fr.lorbetro.elros.entity.ModEntityTypes;
import fr.lorbetro.elros.item.FocusItem;
import fr.lorbetro.elros.item.FocusMode;
import fr.lorbetro.elros.item.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

import standin.Game;

class FocusTest {
    private final Game game = Game.start();

    /**
     * The mode is stored as its ordinal. A null tier leaves the component off, and the tooltip
     * then shows Tier 1.
     */
    private class_1799 focus(FocusMode mode, Integer tier) {
        class_1799 stack = new class_1799(ModItems.FOCUS);
        stack.method_57379(ModComponents.FOCUS_MODE, mode.ordinal());
        if (tier != null) stack.method_57379(ModComponents.LENS_TIER, tier);
        game.hold(class_1268.field_5808, stack);
        return stack;
    }

    private void set(int x, int y, int z, class_2248 block) {
        game.world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    private class_2248 at(int x, int y, int z) {
        return game.world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    @Test
    void attackBeamHurtsTheFirstLivingEntityInReach() {
        LunarStag stag = ModEntityTypes.LUNAR_STAG.method_5883(game.world, class_3730.NATURAL);
        stag.setPos(0.5, 64, 5.5);
        game.world.method_8649(stag);
        // A slight downward pitch along the stag's line, so the beam meets it at z 5.5.
        game.look(0, 5);
        focus(FocusMode.ATTACK, null);
        assertEquals(class_1269.field_5812, game.useItem(class_1268.field_5808));
        // One hit leaves the stag at 8 health.
        assertEquals(8, stag.getHealth());

        // Using again at once returns a different result and does nothing. The 12-tick wait below
        // clears this cooldown.
        assertEquals(class_1269.field_5811, game.useItem(class_1268.field_5808));
        game.tick(12);
        set(0, 64, 3, ModBlocks.MOONSTONE);
        set(0, 65, 3, ModBlocks.MOONSTONE);
        // Two blocks at z 3 stand between the player and the stag, so the beam stops there.
        game.useItem(class_1268.field_5808);
        assertEquals(8, stag.getHealth());

        stag.setPos(0.5, 64, 15.5);
        set(0, 64, 3, class_2246.field_10124);
        set(0, 65, 3, class_2246.field_10124);
        game.tick(12);
        // At z 15.5 the stag is out of reach of a focus with no tier. A tier 4 focus reaches it
        // and hits for 12, taking its health from 8 to -4.
        game.useItem(class_1268.field_5808);
        assertEquals(8, stag.getHealth());
        game.tick(12);
        focus(FocusMode.ATTACK, 4);
        game.useItem(class_1268.field_5808);
        assertEquals(-4, stag.getHealth());
    }

    @Test
    void miningBeamBreaksALineUpToItsTierHardness() {
        set(0, 65, 2, ModBlocks.MOONSTONE);
        set(0, 65, 4, ModBlocks.MOONSTONE);
        set(0, 65, 5, ModBlocks.MOONSTONE);
        // Tier 1 clears the moonstone at z 2, leaves the one at z 4 and drops a single item.
        focus(FocusMode.MINING, 1);
        game.useItem(class_1268.field_5808);
        assertEquals(class_2246.field_10124, at(0, 65, 2));
        assertEquals(ModBlocks.MOONSTONE, at(0, 65, 4));
        assertEquals(1, game.world.entities().stream().filter(e -> e instanceof class_1542).count());

        set(0, 65, 2, ModBlocks.MOON_LANTERN);
        // Sixteen ticks clear the mining cooldown before each use below.
        game.tick(16);
        game.useItem(class_1268.field_5808);
        // Tier 1 cannot break the lantern. Tier 2 breaks it and the moonstone at z 4 but stops
        // short of z 5.
        assertEquals(ModBlocks.MOON_LANTERN, at(0, 65, 2));
        game.tick(16);
        focus(FocusMode.MINING, 2);
        game.useItem(class_1268.field_5808);
        assertEquals(class_2246.field_10124, at(0, 65, 2));
        assertEquals(class_2246.field_10124, at(0, 65, 4));
        assertEquals(ModBlocks.MOONSTONE, at(0, 65, 5));

        set(0, 65, 2, ModBlocks.MOONSTONE);
        // With this ability flag false the beam breaks nothing.
        game.player.method_31549().field_7476 = false;
        game.tick(16);
        game.useItem(class_1268.field_5808);
        assertEquals(ModBlocks.MOONSTONE, at(0, 65, 2));
        game.player.method_31549().field_7476 = true;
        // Spawn protection with a radius of 16 also keeps the block intact.
        game.server.spawnProtection = 16;
        game.tick(16);
        game.useItem(class_1268.field_5808);
        assertEquals(ModBlocks.MOONSTONE, at(0, 65, 2));
    }

    @Test
    void projectorBeamPlacesALampWhereItLands() {
        set(0, 65, 10, ModBlocks.MOONSTONE);
        set(0, 65, 9, class_2246.field_10479);
        // The beam stops at the moonstone at z 10, and the lamp takes the place of the block in
        // front of it at z 9.
        focus(FocusMode.PROJECTOR, 1);
        game.useItem(class_1268.field_5808);
        assertEquals(ModBlocks.CRYSTAL_LAMP, at(0, 65, 9));

        set(0, 65, 9, ModBlocks.GLIMMERCAP);
        // Ten ticks clear the projector cooldown; a glimmercap in that spot is not replaced.
        game.tick(10);
        game.useItem(class_1268.field_5808);
        assertEquals(ModBlocks.GLIMMERCAP, at(0, 65, 9));

        set(0, 65, 9, class_2246.field_10124);
        // With the ability flag off, no lamp is placed in the empty spot.
        game.player.method_31549().field_7476 = false;
        game.tick(10);
        game.useItem(class_1268.field_5808);
        assertEquals(class_2246.field_10124, at(0, 65, 9));
        game.player.method_31549().field_7476 = true;

        // Aimed straight up, the beam meets nothing. It only adds particles, and no lamp appears
        // anywhere in the column from y 64 to 99.
        game.look(0, -90);
        game.tick(10);
        int particles = game.world.particles.size();
        game.useItem(class_1268.field_5808);
        assertTrue(game.world.particles.size() > particles);
        for (int y = 64; y < 100; y++) assertEquals(class_2246.field_10124, at(0, y, 0));
    }

    @Test
    void focusModeKeyCyclesTheModeOnTheServer() {
        // With no focus held the key has no effect the server reports.
        game.pressKey(71);
        game.tick(2);
        assertTrue(game.player.messages.isEmpty());

        class_1799 stack = focus(FocusMode.PROJECTOR, null);
        // The mode steps from projector back to attack, then to mining. Two ticks give the key
        // packet time to reach the server.
        game.pressKey(71);
        game.tick(2);
        assertEquals(FocusMode.ATTACK, FocusItem.getMode(stack));
        assertEquals("Focus mode: Attack", game.player.messages.get(0).text().getString());
        game.pressKey(71);
        game.tick(2);
        assertEquals(FocusMode.MINING, FocusItem.getMode(stack));
        assertEquals(List.of("Focus mode: Mining", "Tier 1"), game.tooltip(stack));
    }

    @Test
    void focusInfusionTakesAHigherLensTierAndKeepsTheMode() {
        class_1799 lens = new class_1799(ModItems.INFUSED_LENS);
        lens.method_57379(ModComponents.LENS_TIER, 3);
        // A tier 3 lens raises a tier 1 focus to 3 and keeps its mining mode, with an empty slot
        // between the two stacks.
        class_1799 result = game.craft(focus(FocusMode.MINING, 1), class_1799.field_8037, lens);
        assertEquals(3, FocusItem.getTier(result));
        assertEquals(FocusMode.MINING, FocusItem.getMode(result));

        lens.method_57379(ModComponents.LENS_TIER, 2);
        // A tier 2 lens gives no result on a tier 3 focus, but still upgrades a tier 1 focus.
        assertTrue(game.craft(focus(FocusMode.MINING, 3), lens).method_7960());
        assertFalse(game.craft(focus(FocusMode.MINING, 1), lens).method_7960());
    }
}
