/*
 * Registers the lens_glow particle type under elroscraft when the class is initialised.
 */
package fr.lorbetro.elros.particle;

import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {

    public static final class_2400 LENS_GLOW = register("lens_glow", new class_2400(false));

    private static class_2400 register(String name, class_2400 type) {
        return class_2378.method_10230(
                class_7923.field_41180,
                class_2960.method_60655("elroscraft", name),
                type
        );
    }

    /**
     * Empty on purpose: calling any static method loads the class, which runs the LENS_GLOW
     * registration.
     */
    public static void initialize() {

    }
}
