/*
 * Registers the altar and pedestal block entity types under the elroscraft namespace and stores
 * them in static fields. The entity constructors and the pedestal ticker read these fields.
 * initialize must run after the ModBlocks entries exist and before any of these entities is built,
 * since the fields stay null until then.
 */
package fr.lorbetro.elros.block.entity;

import fr.lorbetro.elros.block.ModBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {

    public static class_2591<PrismaticAltarBlockEntity> PRISMATIC_ALTAR;
    public static class_2591<RitualPedestalBlockEntity> RITUAL_PEDESTAL;

    public static void initialize() {
        // Each type is built with a single block, so that block is the only one tied to it.
        PRISMATIC_ALTAR = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655("elroscraft", "prismatic_altar"),
                FabricBlockEntityTypeBuilder.create(
                        PrismaticAltarBlockEntity::new,
                        ModBlocks.PRISMATIC_ALTAR
                ).build()
        );
        RITUAL_PEDESTAL = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655("elroscraft", "ritual_pedestal"),
                FabricBlockEntityTypeBuilder.create(
                        RitualPedestalBlockEntity::new,
                        ModBlocks.RITUAL_PEDESTAL
                ).build()
        );
    }
}
