/*
 * Holds the elroscraft:elven_forest key in field_41236, used both by ElvenForestRegion and by the
 * biome selectors in ModWorldGen.
 */
package fr.lorbetro.elros.worldgen;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModBiomes {
    public static final class_5321<class_1959> ELVEN_FOREST = class_5321.method_29179(
            class_7924.field_41236,
            class_2960.method_60655("elroscraft", "elven_forest")
    );
}
