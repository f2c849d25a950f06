/*
 * Block that owns a ritual pedestal block entity and controls when a ritual may begin. On the
 * server, using it with a crystalite shard at night gives one shard to the entity and removes one
 * from the player's stack. The entity then runs the ritual from its own server ticker. Breaking
 * the block lets the entity react before normal breaking goes on.
 */
package fr.lorbetro.elros.block;

import fr.lorbetro.elros.block.entity.ModBlockEntities;
import fr.lorbetro.elros.block.entity.RitualPedestalBlockEntity;
import fr.lorbetro.elros.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class RitualPedestalBlock extends class_2248 implements class_2343 {
    public RitualPedestalBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new RitualPedestalBlockEntity(pos, state);
    }

    /**
     * No ticker is returned when field_9236 is set, so serverTick only runs in a non-client level.
     * createTickerHelper also returns null unless the requested type is RITUAL_PEDESTAL.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        if (level.field_9236) return null;
        return createTickerHelper(type, ModBlockEntities.RITUAL_PEDESTAL,
                (lvl, pos, st, be) -> be.serverTick(lvl, pos, st));
    }

    /**
     * The checks run in this order. Client side, a shard succeeds without acting. A missing entity, a
     * running ritual or any item other than a crystalite shard passes. Outside the night window, a
     * message is shown and field_5814 is returned without consuming anything.
     */
    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                         class_1657 player, class_1268 hand, class_3965 hit) {
        if (level.field_9236) return stack.method_31574(ModItems.CRYSTALITE_SHARD) ? class_1269.field_5812 : class_1269.field_5811;
        if (!(level.method_8321(pos) instanceof RitualPedestalBlockEntity pedestal)) return class_1269.field_5811;
        if (pedestal.isRitualActive()) return class_1269.field_5811;
        if (!stack.method_31574(ModItems.CRYSTALITE_SHARD)) return class_1269.field_5811;

        // Time wraps at 24000 and both bounds are inclusive. For example, 37000 gives 13000, which
        // counts as night.
        long dayTime = level.method_8532() % 24000L;
        boolean night = dayTime >= 13000L && dayTime <= 23000L;
        if (!night) {
            player.method_7353(class_2561.method_43471("message.elroscraft.ritual_needs_night"), true);
            return class_1269.field_5814;
        }

        // startRitual takes its own single item before the stack is shrunk, so the pedestal still
        // holds a shard when the player had exactly one.
        pedestal.startRitual(stack);
        stack.method_7934(1);
        return class_1269.field_5812;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Only a server level calls onBroken, which spawns TNT if a ritual is active. The
        // superclass call runs on every side.
        if (level instanceof class_3218 server
                && level.method_8321(pos) instanceof RitualPedestalBlockEntity pedestal) {
            pedestal.onBroken(server, pos);
        }
        return super.method_9576(level, pos, state, player);
    }

    /**
     * The unchecked cast only happens after the two types compare equal by identity, so the lambda
     * is handed only RITUAL_PEDESTAL entities.
     */
    @Nullable
    private static <E extends class_2586, A extends class_2586> class_5558<A> createTickerHelper(
            class_2591<A> given, class_2591<E> expected, class_5558<? super E> ticker) {
        return expected == given ? (class_5558<A>) ticker : null;
    }
}
