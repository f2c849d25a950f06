/*
 * Turns a CRYSTALITE_LENS or INFUSED_LENS plus one other item into an INFUSED_LENS at the tier
 * that item unlocks. The other item is mapped to the id of the first registry block whose
 * method_8389 is that item. A deepslate_ ore id is then folded to its minecraft: counterpart, and
 * the id's index in LensTiers.TIER_UNLOCK gives the tier. matches and assemble accept the pair
 * only when that tier exceeds the lens's current tier, which is 0 for the basic lens. The output
 * gets LENS_TIER and, when the tier's list in LensTiers.TIERS has entries, its first entry as
 * LENS_TARGET.
 */
package fr.lorbetro.elros.recipe;

import com.mojang.serialization.MapCodec;

import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.item.InfusedLensItem;
import fr.lorbetro.elros.item.LensTiers;
import fr.lorbetro.elros.item.ModItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

/**
 * Lens infusion: Lens + ore = Infused Lens at appropriate tier.
 * Supports both upgrading from basic lens and upgrading infused lens.
 */
public class LensInfusionRecipe extends class_1852 {

    /**
     * As in the focus recipe, both codecs wrap a prebuilt instance, so no recipe data is read.
     */
    public static final class_1865<LensInfusionRecipe> SERIALIZER = new class_1865<LensInfusionRecipe>() {
        private static final MapCodec<LensInfusionRecipe> CODEC = MapCodec.unit(new LensInfusionRecipe());
        private static final class_9139<class_9129, LensInfusionRecipe> STREAM = class_9139.method_56431(new LensInfusionRecipe());
        public MapCodec<LensInfusionRecipe> method_53736() { return CODEC; }
        public class_9139<class_9129, LensInfusionRecipe> method_56104() { return STREAM; }
    };

    public LensInfusionRecipe() { super(class_7710.field_40251); }

    public boolean matches(class_9694 input, class_1937 level) {
        class_1799 lensStack = class_1799.field_8037;
        class_1799 oreStack = class_1799.field_8037;
        int itemCount = 0;
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (!stack.method_7960()) {
                itemCount++;
                // Both lens kinds go to lensStack, and every other item goes to oreStack. With
                // duplicates, the last one in slot order is kept.
                if (stack.method_31574(ModItems.CRYSTALITE_LENS) || stack.method_31574(ModItems.INFUSED_LENS)) {
                    lensStack = stack;
                } else {
                    oreStack = stack;
                }
            }
        }
        // Example: lens plus one ore gives itemCount 2 and passes. Lens plus two ores gives 3 and
        // fails. Two lenses leave oreStack as field_8037 and fail.
        if (itemCount != 2 || lensStack.method_7960() || oreStack.method_7960()) return false;

        int upgradeTier = getUpgradeTier(oreStack);
        // -1 covers an item with no matching block and a block id that unlocks no tier.
        if (upgradeTier == -1) return false;

        int currentTier = getCurrentTier(lensStack);
        // Current tier must be strictly less than upgrade tier
        return upgradeTier > currentTier;
    }

    private int getCurrentTier(class_1799 lens) {
        if (lens.method_31574(ModItems.CRYSTALITE_LENS)) return 0; // basic lens = tier 0
        return InfusedLensItem.getTier(lens);
    }

    private int getUpgradeTier(class_1799 oreStack) {
        class_2960 id = getOreId(oreStack);
        if (id == null) return -1;
        class_2960 normalized = normalizeOreId(id);
        // Index 0 is skipped, so the smallest tier returned is 1, which is always above the basic
        // lens's 0. If an id appears twice, the lowest index wins.
        for (int tier = 1; tier < LensTiers.TIER_UNLOCK.size(); tier++) {
            if (LensTiers.TIER_UNLOCK.get(tier).equals(normalized)) {
                return tier;
            }
        }
        return -1;
    }

    private class_2960 getOreId(class_1799 stack) {
        // Streams the whole block registry on each call and keeps the id of the first block whose
        // method_8389 is the stack's item. An item that matches no block yields null.
        return class_7923.field_41175.method_10220()
                .filter(b -> b.method_8389() == stack.method_7909())
                .map(b -> class_7923.field_41175.method_10221(b))
                .findFirst().orElse(null);
    }

    private class_2960 normalizeOreId(class_2960 id) {
        String path = id.method_12832();
        // Example: an id with path deepslate_iron_ore gives base iron_ore and tries
        // minecraft:iron_ore. The namespace is always replaced with minecraft, so the folded id is
        // used only when method_10250 accepts it; otherwise the original id is kept.
        if (path.startsWith("deepslate_") && path.endsWith("_ore")) {
            String base = path.substring("deepslate_".length());
            class_2960 stone = class_2960.method_60655("minecraft", base);
            if (class_7923.field_41175.method_10250(stone)) return stone;
        }
        return id;
    }

    public class_1799 assemble(class_9694 input, class_7225.class_7874 registries) {
        class_1799 lensStack = class_1799.field_8037;
        class_1799 oreStack = class_1799.field_8037;
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (!stack.method_7960()) {
                if (stack.method_31574(ModItems.CRYSTALITE_LENS) || stack.method_31574(ModItems.INFUSED_LENS)) {
                    lensStack = stack;
                } else {
                    oreStack = stack;
                }
            }
        }
        // Unlike matches, there is no item count check here; the last lens and the last other item
        // are used.
        if (lensStack.method_7960() || oreStack.method_7960()) return class_1799.field_8037;

        int newTier = getUpgradeTier(oreStack);
        // TIER_UNLOCK and TIERS are separate lists, so a tier found in TIER_UNLOCK beyond the size
        // of TIERS yields field_8037 instead of an out-of-range get below.
        if (newTier < 1 || newTier >= LensTiers.TIERS.size()) return class_1799.field_8037;

        // Ensure we're actually upgrading
        int currentTier = getCurrentTier(lensStack);
        if (newTier <= currentTier) return class_1799.field_8037;

        // Always an INFUSED_LENS, even from a CRYSTALITE_LENS. It is built fresh, so nothing from
        // the input lens carries over and LENS_TARGET is set from the new tier.
        class_1799 result = new class_1799(ModItems.INFUSED_LENS);
        result.method_57379(ModComponents.LENS_TIER, newTier);
        List<class_2960> ores = LensTiers.TIERS.get(newTier);
        // An empty ore list for the tier leaves LENS_TARGET unset on the result.
        if (!ores.isEmpty()) {
            result.method_57379(ModComponents.LENS_TARGET, ores.get(0));
        }
        return result;
    }

    @Override public class_1865<LensInfusionRecipe> method_8119() { return SERIALIZER; }
    @Override public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) { return assemble((class_9694) input, registries); }
    @Override public boolean method_8115(class_9695 input, class_1937 level) { return matches((class_9694) input, level); }
}
