/*
 * Declares keys for three features in field_41245 by id and, in initialize, attaches them to
 * biomes through Fabric's BiomeModifications. Crystalite ore goes to biomes matched by
 * foundInOverworld, while starwood trees and dense crystalite ore go only to ELVEN_FOREST. The
 * keys name entries by id only, so each one needs a matching entry under that id.
 */
package fr.lorbetro.elros.worldgen;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public class ModWorldGen {

    // Placed features — reference configured features and define placement rules
    public static final class_5321<class_6796> CRYSTALITE_ORE_PLACED =
            class_5321.method_29179(
                    class_7924.field_41245,
                    class_2960.method_60655("elroscraft", "crystalite_ore")
            );

    /**
     * Shares the id elroscraft:starwood_tree with the key in ModTreeGrowers, but lives in
     * field_41245 rather than field_41239, so the two keys name different entries.
     */
    public static final class_5321<class_6796> STARWOOD_TREE_PLACED =
            class_5321.method_29179(
                    class_7924.field_41245,
                    class_2960.method_60655("elroscraft", "starwood_tree")
            );

    public static final class_5321<class_6796> CRYSTALITE_ORE_DENSE_PLACED =
            class_5321.method_29179(
                    class_7924.field_41245,
                    class_2960.method_60655("elroscraft", "crystalite_ore_dense")
            );

    /**
     * Both ore features use step field_13176 and the tree uses field_13178. If ELVEN_FOREST is
     * also matched by foundInOverworld, that biome receives both CRYSTALITE_ORE_PLACED and
     * CRYSTALITE_ORE_DENSE_PLACED.
     */
    public static void initialize() {
        // Add crystalite ore veins to all overworld biomes
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                CRYSTALITE_ORE_PLACED
        );

        // Add starwood trees to elven forest
        BiomeModifications.addFeature(
                BiomeSelectors.includeByKey(ModBiomes.ELVEN_FOREST),
                class_2893.class_2895.field_13178,
                STARWOOD_TREE_PLACED
        );

        // Dense crystalite deposits in elven forest
        BiomeModifications.addFeature(
                BiomeSelectors.includeByKey(ModBiomes.ELVEN_FOREST),
                class_2893.class_2895.field_13176,
                CRYSTALITE_ORE_DENSE_PLACED
        );
    }
}
