// Stand-in for Minecraft's BiomeKeys (intermediary class_1972): the biomes the mod names.
package net.minecraft;

/**
 * Declares only twenty biome keys, where Minecraft's BiomeKeys declares one for every vanilla
 * biome.
 */
public class class_1972 {
    public static final class_5321<class_1959> field_9409 = of("plains"), field_9414 = of("forest"), field_35120 = of("meadow"),
            field_9417 = of("jungle"), field_35118 = of("sparse_jungle"), field_55052 = of("pale_garden"),
            field_42720 = of("cherry_grove"), field_9412 = of("birch_forest"), field_35112 = of("old_growth_birch_forest"),
            field_9475 = of("dark_forest"), field_9420 = of("taiga"), field_9454 = of("snowy_taiga"),
            field_35119 = of("old_growth_spruce_taiga"), field_35113 = of("old_growth_pine_taiga"), field_9449 = of("savanna"),
            field_9430 = of("savanna_plateau"), field_35114 = of("windswept_savanna"), field_38748 = of("mangrove_swamp"),
            field_22077 = of("crimson_forest"), field_22075 = of("warped_forest");

    private static class_5321<class_1959> of(String id) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(id));
    }
}
