package fr.lorbetro.elros.item;

import fr.lorbetro.elros.component.ModComponents;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5251;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

/**
 * Chromatic Essence — the heart of the Elros color-magic system.
 *
 * <p>A charged essence is a <b>passive power</b> you carry: a beneficial effect
 * tied to its color, active for {@value #POWER_DURATION_TICKS} ticks (~10 minutes),
 * after which the charge dissolves and the essence becomes inert again.
 */
public class ChromaticEssenceItem extends class_1792 {

    /** Power duration after charge: ~10 minutes (12 000 ticks). */
    public static final int POWER_DURATION_TICKS = 12000;

    public ChromaticEssenceItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /** Color currently charged in the stack (null = uncharged / inert). */
    public static ChromaticColor getColor(class_1799 stack) {
        Integer id = stack.method_58694(ModComponents.ESSENCE_COLOR);
        return id == null ? null : ChromaticColor.fromId(id);
    }

    /**
     * Charges the essence with a color and arms the 10-minute timer.
     * Also dyes the stack with the color.
     */
    public static void infuse(class_1799 stack, ChromaticColor color, class_1937 level) {
        stack.method_57379(ModComponents.ESSENCE_COLOR, color.ordinal());
        stack.method_57379(ModComponents.ESSENCE_EXPIRY, level.method_8510() + POWER_DURATION_TICKS);
        stack.method_57379(class_9334.field_49644, new class_9282(color.rgb()));
    }

    /** Clears the charge (returns the essence to inert state). */
    public static void clear(class_1799 stack) {
        stack.method_57381(ModComponents.ESSENCE_COLOR);
        stack.method_57381(ModComponents.ESSENCE_EXPIRY);
        stack.method_57381(class_9334.field_49644);
    }


    @Deprecated
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                                class_10712 display, Consumer<class_2561> builder,
                                class_1836 flag) {

        ChromaticColor color = getColor(stack);

        if (color == null) {
            builder.accept(class_2561.method_43471("tooltip.elroscraft.essence_inert"));
            return;
        }

        // Power name in its own color.
        builder.accept(class_2561.method_43471(color.translationKey())
                .method_27694(style -> style.method_27703(class_5251.method_27717(color.rgb()))));

        // Granted beneficial effect.
        builder.accept(color.effect().comp_349().method_5560().method_27661()
                .method_27692(class_124.field_1080));

    }
}
