/*
 * Adds the elven forest biome to overworld generation through a TerraBlender region. The
 * constructor names the region elroscraft:elven_forest_region with weight 1. addBiomes builds
 * climate parameter points and sends each one to mapper paired with ModBiomes.ELVEN_FOREST.
 */
package fr.lorbetro.elros.worldgen;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6544;

import terrablender.api.ParameterUtils;
import terrablender.api.Region;
import terrablender.api.RegionType;

public class ElvenForestRegion extends Region {

    public ElvenForestRegion() {
        // The weight is relative to other registered regions; a higher value makes this region
        // selected more often.
        super(class_2960.method_60655("elroscraft", "elven_forest_region"), RegionType.OVERWORLD, 1);
    }

    @Override
    public void addBiomes(class_2378<class_1959> registry, Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> mapper) {
        // Every point built gets the same biome key. The spans cover cool to warm temperature,
        // neutral to wet humidity and inland to far-inland continentalness, with three erosion
        // levels, surface depth and two mid-slice weirdness ranges. Narrowing a span or dropping a
        // value shrinks where the biome can appear.
        new ParameterUtils.ParameterPointListBuilder()
                .temperature(ParameterUtils.Temperature.span(
                        ParameterUtils.Temperature.COOL,
                        ParameterUtils.Temperature.WARM
                ))
                .humidity(ParameterUtils.Humidity.span(
                        ParameterUtils.Humidity.NEUTRAL,
                        ParameterUtils.Humidity.WET
                ))
                .continentalness(ParameterUtils.Continentalness.span(
                        ParameterUtils.Continentalness.INLAND,
                        ParameterUtils.Continentalness.FAR_INLAND
                ))
                .erosion(
                        ParameterUtils.Erosion.EROSION_1,
                        ParameterUtils.Erosion.EROSION_2,
                        ParameterUtils.Erosion.EROSION_3
                )
                .depth(ParameterUtils.Depth.SURFACE)
                .weirdness(
                        ParameterUtils.Weirdness.MID_SLICE_NORMAL_ASCENDING,
                        ParameterUtils.Weirdness.MID_SLICE_NORMAL_DESCENDING
                )
                .build()
                .forEach(point -> mapper.accept(Pair.of(point, ModBiomes.ELVEN_FOREST)));
    }
}
