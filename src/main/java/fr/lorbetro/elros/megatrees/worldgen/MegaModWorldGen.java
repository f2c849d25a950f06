/*
 * Registers twelve MegaTreeFeature instances under elroscraft ids, then asks Fabric's
 * BiomeModifications to add matching placed features to chosen biomes. registerWorldGen is the
 * only entry point: it fills the feature registry first and only then calls the private
 * injectFeaturesIntoBiomes. The two halves are linked by id alone, with feature mega_X_tree paired
 * to placed key mega_X_tree_placed by a shared naming pattern. Nothing in this code checks that
 * those placed entries refer to these features.
 */
package fr.lorbetro.elros.megatrees.worldgen;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.worldgen.ModBiomes;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class MegaModWorldGen {
    /**
     * Set only by registerWorldGen and null before it runs; of the twelve features registered
     * there, only the jungle and pale ones are kept in fields, and the rest are reachable only
     * through the registry by id.
     */
    public static class_3031<class_3111> MEGA_JUNGLE_FEATURE;
    public static class_3031<class_3111> MEGA_PALE_FEATURE;

    /**
     * Each registration builds a new MegaTreeFeature with the same codec class_3111.field_24893
     * and a different block, which the feature uses only as its key into TreeTemplateRegistry.
     * Calling this method twice would register every id a second time.
     */
    public static void registerWorldGen() {
        // class_2378.method_10230 returns the object it was given, which is why the result can be
        // stored straight into the static field; the id is namespace elroscraft plus path
        // mega_jungle_tree.
        MEGA_JUNGLE_FEATURE = class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_jungle_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_10276));
        MEGA_PALE_FEATURE = class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_pale_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_54712));
        // From here on the returned feature is discarded; it still sits in the registry under its
        // id.
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_oak_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_10394));
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_cherry_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_42727));
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_birch_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_10575));
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_dark_oak_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_10160));
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_spruce_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_10217));
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_acacia_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_10385));
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_mangrove_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_37544));
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_crimson_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_22121));
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_warped_tree"),
                new MegaTreeFeature(class_3111.field_24893, class_2246.field_22114));
        // The only feature keyed by a block from ModBlocks rather than class_2246, so it yields a
        // tree only if TreeTemplateRegistry has a template for STARWOOD_SAPLING.
        class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("elroscraft", "mega_starwood_tree"),
                new MegaTreeFeature(class_3111.field_24893, ModBlocks.STARWOOD_SAPLING));

        // Runs after all twelve features are registered; the biome changes it requests name
        // placed-feature ids, not the objects registered above.
        injectFeaturesIntoBiomes();
    }

    /**
     * Builds one key per tree in registry class_7924.field_41245 and passes each to
     * BiomeModifications.addFeature with a biome selector and the generation step
     * class_2893.class_2895.field_13178, which is the same for all twelve calls.
     */
    private static void injectFeaturesIntoBiomes() {
        // method_29179 only pairs a registry with an id and looks nothing up, so a misspelled path
        // goes unnoticed by this method.
        class_5321<class_6796> megaJunglePlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_jungle_tree_placed"));
        class_5321<class_6796> megaPalePlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_pale_tree_placed"));
        class_5321<class_6796> megaOakPlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_oak_tree_placed"));
        class_5321<class_6796> megaCherryPlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_cherry_tree_placed"));
        class_5321<class_6796> megaBirchPlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_birch_tree_placed"));
        class_5321<class_6796> megaDarkOakPlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_dark_oak_tree_placed"));
        class_5321<class_6796> megaSprucePlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_spruce_tree_placed"));
        class_5321<class_6796> megaAcaciaPlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_acacia_tree_placed"));
        class_5321<class_6796> megaMangrovePlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_mangrove_tree_placed"));
        class_5321<class_6796> megaCrimsonPlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_crimson_tree_placed"));
        class_5321<class_6796> megaWarpedPlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_warped_tree_placed"));
        class_5321<class_6796> megaStarwoodPlacedKey = class_5321.method_29179(class_7924.field_41245,
                class_2960.method_60655("elroscraft", "mega_starwood_tree_placed"));

        // includeByKey matches each biome whose key is among its arguments; here the jungle placed
        // feature is added to two biomes.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9417, class_1972.field_35118),
                class_2893.class_2895.field_13178, megaJunglePlacedKey);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_55052),
                class_2893.class_2895.field_13178, megaPalePlacedKey);
        // Three biomes get the oak feature; a biome listed in two calls would receive both placed
        // features.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9409, class_1972.field_9414, class_1972.field_35120),
                class_2893.class_2895.field_13178, megaOakPlacedKey);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_42720),
                class_2893.class_2895.field_13178, megaCherryPlacedKey);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9412, class_1972.field_35112),
                class_2893.class_2895.field_13178, megaBirchPlacedKey);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9475),
                class_2893.class_2895.field_13178, megaDarkOakPlacedKey);
        // The largest group: four biome keys receive the spruce feature.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9420, class_1972.field_9454,
                        class_1972.field_35119, class_1972.field_35113),
                class_2893.class_2895.field_13178, megaSprucePlacedKey);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9449, class_1972.field_9430, class_1972.field_35114),
                class_2893.class_2895.field_13178, megaAcaciaPlacedKey);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_38748),
                class_2893.class_2895.field_13178, megaMangrovePlacedKey);
        // Crimson and warped each target a single class_1972 key.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_22077),
                class_2893.class_2895.field_13178, megaCrimsonPlacedKey);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_22075),
                class_2893.class_2895.field_13178, megaWarpedPlacedKey);
        // The only selector built from this mod's own biome key, so this modification reaches only
        // ModBiomes.ELVEN_FOREST.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.ELVEN_FOREST),
                class_2893.class_2895.field_13178, megaStarwoodPlacedKey);
    }
}
