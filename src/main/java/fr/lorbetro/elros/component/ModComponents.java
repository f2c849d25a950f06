/*
 * Registers five item data component types in the registry class_7923.field_49658, under the
 * elroscraft namespace. The lens target and tier are saved only through a codec. The focus mode,
 * essence colour and essence expiry also get a network codec, so their values are sent to clients.
 * Registration happens in the static initializers, which run the first time the class is loaded.
 * Calling initialize() triggers that loading.
 */
package fr.lorbetro.elros.component;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/**
 * The registration calls run in field order as soon as the class initializes, and each field then
 * holds the registered component type for item code to read and write.
 */
public class ModComponents {

    // ─── Lentille ───────────────────────────────────────────────────────────────

    /** Identifiant de la cible de la lentille. */
    public static final class_9331<class_2960> LENS_TARGET = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("elroscraft", "lens_target"),
            class_9331.<class_2960>method_57873()
                    .method_57881(class_2960.field_25139)  // Codec pour class_2960
                    .method_57880()
    );

    /** Tier de la lentille. */
    public static final class_9331<Integer> LENS_TIER = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("elroscraft", "lens_tier"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57880()
    );

    /** Index du « focus mode », synchronisé avec le client. */
    public static final class_9331<Integer> FOCUS_MODE = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("elroscraft", "focus_mode"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_48550)
                    .method_57880()
    );

    // ─── Essence ────────────────────────────────────────────────────────────────

    /** Couleur (ordinal de ChromaticColor) de l'essence infusée. */
    public static final class_9331<Integer> ESSENCE_COLOR = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("elroscraft", "essence_color"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_48550)
                    .method_57880()
    );

    /** Tick game de péremption de l'essence infusée. */
    public static final class_9331<Long> ESSENCE_EXPIRY = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("elroscraft", "essence_expiry"),
            class_9331.<Long>method_57873()
                    .method_57881(Codec.LONG)
                    .method_57882(class_9135.field_48551)
                    .method_57880()
    );

    /**
     * The body is empty on purpose: the call only makes the JVM load the class, which runs the
     * registrations above.
     */
    public static void initialize() {
        // Force le chargement de la classe et l'enregistrement des champs ci-dessus.
    }
}
