/*
 * Covers the infused lens. Using it cycles its target ore through a list set by its tier, and
 * holding it makes the HUD mark ores in view that match its target. Crafting it with an ore of the
 * next tier raises its tier. Helpers build lens stacks with a tier and target, build item stacks
 * from registry ids and count marker fills on the rendered HUD.
 */
package fr.lorbetro.elros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.item.InfusedLensItem;
import fr.lorbetro.elros.item.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Game;

class LensTest {
    private final Game game = Game.start();

    private static class_1799 lens(int tier, String target) {
        class_1799 stack = new class_1799(ModItems.INFUSED_LENS);
        stack.method_57379(ModComponents.LENS_TIER, tier);
        if (target != null) stack.method_57379(ModComponents.LENS_TARGET, class_2960.method_60654(target));
        return stack;
    }

    private static class_1799 item(String id) {
        return new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(id)));
    }

    private long markers() {
        // Compares only the low 24 colour bits, so a marker counts whatever its alpha.
        return game.renderFrame().hud().stream().filter(d -> d instanceof class_332.Fill f && (f.color() & 0xFFFFFF) == 0x88D4FF).count();
    }

    @Test
    void rightClickCyclesTheTargetThroughTheTierList() {
        game.hold(class_1268.field_5808, new class_1799(ModItems.INFUSED_LENS));
        // A lens with no target starts on crystalite. The third use reaches iron and the fourth
        // wraps back, so tier 1 cycles through three targets.
        game.useItem(class_1268.field_5808);
        assertEquals(class_2960.method_60654("elroscraft:crystalite_ore"), game.player.method_6047().method_58694(ModComponents.LENS_TARGET));
        assertEquals("Lens target: Crystalite", game.clientPlayer.messages.get(0).text().getString());
        game.useItem(class_1268.field_5808);
        game.useItem(class_1268.field_5808);
        assertEquals("Lens target: Iron", game.clientPlayer.messages.get(2).text().getString());
        game.useItem(class_1268.field_5808);
        assertEquals(class_2960.method_60654("elroscraft:crystalite_ore"), game.player.method_6047().method_58694(ModComponents.LENS_TARGET));
        assertEquals(List.of("Tier 1", "Target: Crystalite", "Right-click to change the target"), game.tooltip(game.player.method_6047()));
        // A tier 0 lens with no target still shows crystalite, and it has no hint line.
        assertEquals(List.of("Tier 0", "Target: Crystalite"), game.tooltip(lens(0, null)));
    }

    @Test
    void heldLensMarksItsTargetOreAndTheDeepslateVariant() {
        game.world.method_8652(new class_2338(0, 64, 4), class_2246.field_10124.method_9564(), 3);
        // Coal ore sits under the cleared block at z 4; its deepslate variant and a crystalite ore
        // stand one block to either side at z 5.
        game.world.method_8652(new class_2338(0, 63, 4), class_7923.field_41175.method_63535(class_2960.method_60654("coal_ore")).method_9564(), 3);
        game.world.method_8652(new class_2338(1, 64, 5), class_7923.field_41175.method_63535(class_2960.method_60654("deepslate_coal_ore")).method_9564(), 3);
        game.world.method_8652(new class_2338(-1, 64, 5), ModBlocks.CRYSTALITE_ORE.method_9564(), 3);
        game.look(0, 20);
        // Twenty ticks without any lens produce no markers.
        game.tick(20);
        assertEquals(0, markers());

        // An off-hand lens targeting coal marks both the coal ore and its deepslate variant,
        // giving two markers.
        game.hold(class_1268.field_5810, lens(2, "minecraft:coal_ore"));
        game.tick(20);
        assertEquals(2, markers());
        // A crystalite lens in the main hand takes over, leaving one marker on the crystalite ore.
        game.hold(class_1268.field_5808, new class_1799(ModItems.CRYSTALITE_LENS));
        game.tick(20);
        assertEquals(1, markers());
        // Facing away hides the markers at once, with no ticks in between.
        game.look(180, 0);
        assertEquals(0, markers());
    }

    @Test
    void lensInfusionUpgradesWithTheNextTierOre() {
        // A crystalite lens crafted with coal ore gives a tier 1 lens targeting crystalite. Gold
        // ore or its deepslate variant, on either side of the lens, then gives tier 2.
        class_1799 tier1 = game.craft(new class_1799(ModItems.CRYSTALITE_LENS), item("coal_ore"));
        assertEquals(1, InfusedLensItem.getTier(tier1));
        assertEquals(class_2960.method_60654("elroscraft:crystalite_ore"), tier1.method_58694(ModComponents.LENS_TARGET));
        assertEquals(2, InfusedLensItem.getTier(game.craft(item("gold_ore"), tier1)));
        assertEquals(2, InfusedLensItem.getTier(game.craft(tier1, item("deepslate_gold_ore"))));

        // An ore that is not the next tier, a block that is not an ore, or two ores together give
        // an empty result.
        assertTrue(game.craft(lens(2, null), item("coal_ore")).method_7960());
        assertTrue(game.craft(tier1, item("dirt")).method_7960());
        assertTrue(game.craft(tier1, item("gold_ore"), item("coal_ore")).method_7960());
    }
}
