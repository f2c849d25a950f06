// Stand-in for TerraBlender's Region.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

public abstract class Region {
    /**
     * Drops name, type and weight, which TerraBlender's Region keeps.
     */
    protected Region(class_2960 name, RegionType type, int weight) {
    }

    public abstract void addBiomes(class_2378<class_1959> registry, Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> mapper);
}
