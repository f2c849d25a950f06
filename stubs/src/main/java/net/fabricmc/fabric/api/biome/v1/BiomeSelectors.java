// Stand-in for Fabric API's BiomeSelectors: predicates over biome keys.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

public final class BiomeSelectors {
    public static Predicate<class_5321<class_1959>> foundInOverworld() {
        // Matches every biome except crimson/warped paths; Fabric's matches only biomes that
        // generate in the Overworld.
        return key -> !key.method_29177().method_12832().startsWith("crimson") && !key.method_29177().method_12832().startsWith("warped");
    }

    @SafeVarargs
    public static Predicate<class_5321<class_1959>> includeByKey(class_5321<class_1959>... keys) {
        return Set.of(keys)::contains;
    }
}
