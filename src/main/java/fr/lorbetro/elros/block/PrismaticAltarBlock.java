/*
 * Block for the altar. It creates a PrismaticAltarBlockEntity at each position and attaches a
 * ticker that calls serverTick, but only when level.field_9236 is false and the requested type is
 * ModBlockEntities.PRISMATIC_ALTAR. When used, it sends the player the entity's charge percentage.
 */
package fr.lorbetro.elros.block;

import fr.lorbetro.elros.block.entity.ModBlockEntities;
import fr.lorbetro.elros.block.entity.PrismaticAltarBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class PrismaticAltarBlock extends class_2248 implements class_2343 {

    public PrismaticAltarBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PrismaticAltarBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 level, class_2680 state, class_2591<T> type) {
        // When level.field_9236 is true no ticker is returned, so serverTick only runs on levels
        // where it is false.
        if (level.field_9236) return null;
        return createTickerHelper(type, ModBlockEntities.PRISMATIC_ALTAR,
                (lvl, pos, st, be) -> be.serverTick(lvl, pos, st));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // The message goes out only when field_9236 is false and the entity at pos really is the
        // altar. The method returns class_1269.field_5812 in every case.
        if (!level.field_9236 && level.method_8321(pos) instanceof PrismaticAltarBlockEntity altar) {
            player.method_7353(class_2561.method_43469("message.elroscraft.altar_charge", altar.getChargePercent()), true);
        }
        return class_1269.field_5812;
    }

    // Returns the ticker only when the requested type is the expected one
    @Nullable
    @SuppressWarnings("unchecked")
    private static <E extends class_2586, A extends class_2586> class_5558<A> createTickerHelper(
            class_2591<A> given, class_2591<E> expected, class_5558<? super E> ticker) {
        // Compares the two types by identity. When they differ it returns null and no ticker is
        // attached, so the unchecked cast is only reached when given and expected are the same
        // object.
        return expected == given ? (class_5558<A>) ticker : null;
    }
}
