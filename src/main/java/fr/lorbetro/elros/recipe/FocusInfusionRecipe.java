/*
 * Combines a FocusItem with an INFUSED_LENS of higher tier into a fresh FOCUS stack that takes the
 * lens tier. matches scans the grid and accepts only exactly two stacks that pass the !method_7960
 * check, one FocusItem and one INFUSED_LENS, with the lens tier strictly above the focus tier.
 * assemble repeats the scan, writes the lens tier to LENS_TIER and carries FOCUS_MODE over.
 * method_8115 and method_8116 cast their input to class_9694 and delegate to matches and assemble.
 */
package fr.lorbetro.elros.recipe;

import com.mojang.serialization.MapCodec;

import fr.lorbetro.elros.component.ModComponents;
import fr.lorbetro.elros.item.FocusItem;
import fr.lorbetro.elros.item.InfusedLensItem;
import fr.lorbetro.elros.item.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

public class FocusInfusionRecipe extends class_1852 {
    /**
     * Both codecs are built from a prebuilt instance, so the recipe reads no data of its own when
     * decoded.
     */
    public static final class_1865<FocusInfusionRecipe> SERIALIZER = new class_1865<FocusInfusionRecipe>() {
        private static final MapCodec<FocusInfusionRecipe> CODEC = MapCodec.unit(new FocusInfusionRecipe());
        private static final class_9139<class_9129, FocusInfusionRecipe> STREAM = class_9139.method_56431(new FocusInfusionRecipe());
        public MapCodec<FocusInfusionRecipe> method_53736() { return CODEC; }
        public class_9139<class_9129, FocusInfusionRecipe> method_56104() { return STREAM; }
    };
    public FocusInfusionRecipe() { super(class_7710.field_40251); }
    public boolean matches(class_9694 input, class_1937 level) {
        class_1799 focus = class_1799.field_8037; class_1799 lens = class_1799.field_8037; int itemCount = 0;
        // Every stack passing the !method_7960 check is counted. A later FocusItem or INFUSED_LENS
        // replaces an earlier one, and any other item is counted but not kept, so it can only make
        // the count check fail.
        for (int i = 0; i < input.method_59983(); i++) { class_1799 stack = input.method_59984(i); if (!stack.method_7960()) { itemCount++; if (stack.method_7909() instanceof FocusItem) focus = stack; else if (stack.method_31574(ModItems.INFUSED_LENS)) lens = stack; } }
        // Example: focus plus lens gives itemCount 2 and passes. Adding any third item gives 3 and
        // fails. Two lenses give 2 but leave focus as field_8037, so they fail too.
        if (itemCount != 2 || focus.method_7960() || lens.method_7960()) return false;
        // Strict comparison: a tier 2 lens is rejected on a tier 2 focus and matches on a tier 1
        // focus.
        return InfusedLensItem.getTier(lens) > FocusItem.getTier(focus);
    }
    public class_1799 assemble(class_9694 input, class_7225.class_7874 registries) {
        class_1799 focus = class_1799.field_8037; class_1799 lens = class_1799.field_8037;
        // The same scan as in matches but without the count or tier check; with extra stacks the
        // last focus and lens in slot order are used.
        for (int i = 0; i < input.method_59983(); i++) { class_1799 stack = input.method_59984(i); if (!stack.method_7960()) { if (stack.method_7909() instanceof FocusItem) focus = stack; else if (stack.method_31574(ModItems.INFUSED_LENS)) lens = stack; } }
        if (focus.method_7960() || lens.method_7960()) return class_1799.field_8037;
        int tier = InfusedLensItem.getTier(lens);
        // The result is a new FOCUS stack rather than a copy of the input focus, so only LENS_TIER
        // and FOCUS_MODE reach the output.
        class_1799 result = new class_1799(ModItems.FOCUS);
        result.method_57379(ModComponents.LENS_TIER, tier);
        // Preserve focus mode
        Integer mode = focus.method_58694(ModComponents.FOCUS_MODE);
        // The null check keeps a focus that has no FOCUS_MODE from gaining one on the result.
        if (mode != null) result.method_57379(ModComponents.FOCUS_MODE, mode);
        return result;
    }
    @Override public class_1865<FocusInfusionRecipe> method_8119() { return SERIALIZER; }
    @Override public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) { return assemble((class_9694) input, registries); }
    @Override public boolean method_8115(class_9695 input, class_1937 level) { return matches((class_9694) input, level); }
}
