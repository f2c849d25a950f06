/*
 * Registers the LunarStag entity type under the id elroscraft:lunar_stag, then attaches its
 * default attributes and natural spawn check. The type is built and registered in a static
 * initializer. initialize adds attributes and spawn placement to that already registered type, so
 * it must be called before any stag spawns.
 */
package fr.lorbetro.elros.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

/**
 * Entity type registration.
 */
public class ModEntityTypes {

    /**
     * The same key is given both to the registry call and to the builder below, so the built type
     * carries the id it is registered under.
     */
    private static final class_5321<class_1299<?>> LUNAR_STAG_KEY = class_5321.method_29179(
            class_7924.field_41266, class_2960.method_60655("elroscraft", "lunar_stag"));

    public static final class_1299<LunarStag> LUNAR_STAG = class_2378.method_39197(
            class_7923.field_41177, LUNAR_STAG_KEY,
            class_1299.class_1300.method_5903(LunarStag::new, class_1311.field_6294)
                    .method_17687(0.9F, 1.6F)
                    .method_55687(1.5F)
                    .method_27299(10)
                    .method_5905(LUNAR_STAG_KEY));

    public static void initialize() {
        // Calling this static method runs the class's static initializer first, so LUNAR_STAG is
        // already registered when the attributes from LunarStag.createAttributes are attached and
        // the spawn check LunarStag.checkSpawnRules is hooked in.
        FabricDefaultAttributeRegistry.register(LUNAR_STAG, LunarStag.createAttributes());

        // Natural spawn placement and spawn rules.
        class_1317.method_20637(LUNAR_STAG, class_9169.field_48745,
                class_2902.class_2903.field_13203, LunarStag::checkSpawnRules);
    }
}
