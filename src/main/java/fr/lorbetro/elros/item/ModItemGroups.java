/*
 * Registers one class_1761 under elroscraft:elroscraft when this class is initialised, using
 * INFUSED_LENS for its icon; calling initialize() is enough to trigger that, since invoking a
 * static method runs the static initializer.
 */
package fr.lorbetro.elros.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {

    /**
     * The entries lambda streams the field_41178 registry each time it runs, so it also lists
     * items registered after this field, such as those from registerModItems, provided they exist
     * by then.
     */
    public static final class_1761 ELROSCRAFT_TAB = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655("elroscraft", "elroscraft"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.elroscraft.elroscraft"))
                    .method_47320(() -> new class_1799(ModItems.INFUSED_LENS))
                    .method_47317((context, entries) -> {
                        // On ajoute explicitement les items du mod elroscraft
                        class_7923.field_41178.method_29722().stream()
                                .filter(entry -> entry.getKey().method_29177().method_12836().equals("elroscraft"))
                                .forEach(entry -> entries.method_45421(entry.getValue()));
                    })
                    .method_47324()
    );

    public static void initialize() {}
}
