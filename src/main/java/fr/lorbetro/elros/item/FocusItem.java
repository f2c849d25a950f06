/*
 * Turns a right-click into one of three server-side beams. The mode and the lens tier are both
 * stored on the stack. method_7836 reads them through getMode and getTier, dispatches to
 * fireAttack, fireMining or fireProjector, and then starts a per-mode cooldown. cycleMode writes
 * the next mode back to the stack. Every fire path casts from the player's eye along the look
 * vector and draws its particles with spawnBeam.
 */
package fr.lorbetro.elros.item;

import fr.lorbetro.elros.block.ModBlocks;
import fr.lorbetro.elros.component.ModComponents;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Focus — a hand-held beam tool with three modes.
 *
 * <ul>
 *   <li>Right-click to fire the beam associated with the currently selected mode.</li>
 *   <li>Lens tier (1-4) defines efficiency: reach, damage, and mining capacity.</li>
 * </ul>
 *
 * <p>Mode FX:
 * <ul>
 *   <li>ATTACK — a beam across {@code 6 + tier*3} blocks dealing
 *       {@code 4 + tier*2} damage to the first living entity hit.</li>
 *   <li>MINING — breaks up to {@code 1 + tier} blocks in the aimed line and drops
 *       their loot. The hardness ceiling is 3 / 15 / 30 / 60 for tiers 1 to 4.</li>
 *   <li>PROJECTOR — places a Crystal Lamp where the beam lands, up to
 *       {@code 10 + tier*6} blocks away.</li>
 * </ul>
 */
public class FocusItem extends class_1792 {

    public FocusItem(class_1792.class_1793 properties) {
        super(properties);
    }

    public static FocusMode getMode(class_1799 stack) {
        // A stack without the component reads as id 0, which is ATTACK; stored ids are wrapped by
        // FocusMode.fromId, so 5 gives 5 mod 3 = 2, PROJECTOR, and -1 also gives PROJECTOR.
        Integer id = stack.method_58694(ModComponents.FOCUS_MODE);
        return FocusMode.fromId(id != null ? id : 0);
    }

    public static int getTier(class_1799 stack) {
        Integer t = stack.method_58694(ModComponents.LENS_TIER);
        // Clamps into 1..4 so the range, damage and hardness formulas below only see valid tiers:
        // a missing component gives 1, a stored 0 gives 1 and a stored 7 gives 4.
        return Math.max(1, Math.min(4, t != null ? t : 1));
    }

    /** Cycles ATTACK → MINING → PROJECTOR → ATTACK. */
    public static void cycleMode(class_1799 stack, class_1657 player) {
        FocusMode next = getMode(stack).next();
        // Stores the ordinal, which getMode reads back through fromId, so the declaration order of
        // FocusMode is part of the saved data.
        stack.method_57379(ModComponents.FOCUS_MODE, next.ordinal());
        player.method_7353(
                class_2561.method_43469("message.elroscraft.focus_switched", class_2561.method_43471(next.translationKey())),
                true);
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_26980,
                class_3419.field_15248, 0.7F, 1.3F);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // While the stack is cooling down, the use returns field_5811 and nothing fires.
        if (player.method_7357().method_7904(stack)) return class_1269.field_5811;

        // Beams run only on the server level; on the client the code goes straight to the final
        // return without firing or setting a cooldown.
        if (level instanceof class_3218 serverLevel) {
            FocusMode mode = getMode(stack);
            int tier = getTier(stack);

            int cooldown;
            switch (mode) {
                case ATTACK -> {
                    fireAttack(serverLevel, player, tier);
                    cooldown = 12;
                }
                case MINING -> {
                    fireMining(serverLevel, player, tier);
                    cooldown = 16;
                }
                // The default branch covers PROJECTOR, the only mode left.
                default -> {
                    fireProjector(serverLevel, player, tier);
                    cooldown = 10;
                }
            }
            // Cooldowns are 12, 16 and 10 ticks for the three modes, and each is applied after its
            // beam has fired.
            player.method_7357().method_62835(stack, cooldown);
        }
        return class_1269.field_5812;
    }

    // ----------------------------------------------------------------------
    // Mode: ATTACK — the beam damages the first living entity it hits.
    // ----------------------------------------------------------------------

    private void fireAttack(class_3218 level, class_1657 player, int tier) {
        // Tier 1 gives a 9-block reach and 6 damage; tier 4 gives an 18-block reach and 12 damage.
        double range = 6.0 + tier * 3.0;
        float damage = 4.0f + tier * 2.0f;

        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1.0f);
        class_243 end = eye.method_1019(look.method_1021(range));

        // Cut the beam at the first solid block, if any.
        class_3965 blockHit = level.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, player));
        // If the block cast misses, the beam runs its full length; otherwise it stops at the block
        // hit point, which also limits the entity search below.
        class_243 beamEnd = blockHit.method_17783() == class_239.class_240.field_1333 ? end : blockHit.method_17784();

        // Entity raycast through the beam.
        class_238 box = player.method_5829().method_18804(look.method_1021(range)).method_1014(1.0);
        // The search box is the player's box stretched along the full range and grown by 1 on
        // every side. The last argument caps hits at the squared distance from the eye to beamEnd,
        // so entities behind the block hit are excluded. The filter drops non-living entities, the
        // player and any entity failing method_5863.
        class_3966 entityHit = class_1675.method_18075(
                player, eye, beamEnd, box,
                entity -> entity instanceof class_1309 && entity.method_5863() && entity != player,
                eye.method_1025(beamEnd));

        if (entityHit != null && entityHit.method_17782() instanceof class_1309 target) {
            // Moving beamEnd to the entity hit point makes the drawn beam stop at the target
            // instead of running on to the block.
            beamEnd = entityHit.method_17784();
            // The damage source is built from the player, and the burst of particles at the hit
            // point only appears when an entity was struck.
            target.method_64397(level, player.method_48923().method_48802(player), damage);
            level.method_65096(class_2398.field_11205, beamEnd.field_1352, beamEnd.field_1351, beamEnd.field_1350,
                    14, 0.15, 0.15, 0.15, 0.25);
        }

        // The drawn beam starts 0.4 blocks in front of the eye rather than at it.
        spawnBeam(level, eye.method_1019(look.method_1021(0.4)), beamEnd, class_2398.field_11207);
        level.method_8396(null, class_2338.method_49638(eye), class_3417.field_43154, class_3419.field_15248, 0.8f, 1.4f);
    }

    // ----------------------------------------------------------------------
    // Mode: MINING — breaks the blocks along the aimed line.
    // ----------------------------------------------------------------------

    private void fireMining(class_3218 level, class_1657 player, int tier) {
        // Reach is a fixed 5 blocks at every tier; the tier only sets how many blocks are tested
        // and how hard they may be.
        double reach = 5.0;
        int length = 1 + tier;                     // 2..5 blocks in the line
        float maxHardness = switch (tier) {        // hardness ceiling
            case 1 -> 3.0f;
            case 2 -> 15.0f;
            case 3 -> 30.0f;
            default -> 60.0f;
        };

        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1.0f);
        class_243 end = eye.method_1019(look.method_1021(reach));

        // This cast uses shape mode field_17559, while the attack and projector casts use
        // field_17558.
        class_3965 hit = level.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348, player));
        // On a miss, the beam is drawn to the reach limit and the method returns without breaking
        // anything.
        if (hit.method_17783() == class_239.class_240.field_1333) {
            spawnBeam(level, eye.method_1019(look.method_1021(0.4)), end, class_2398.field_29644);
            return;
        }

        // Digging runs opposite to the face that was hit, away from the player and into the block,
        // and a mutable copy of the hit position is stepped along that line.
        class_2350 dig = hit.method_17780().method_10153();
        class_2338.class_2339 pos = hit.method_17777().method_25503();

        for (int i = 0; i < length; i++) {
            class_2680 state = level.method_8320(pos);
            float hardness = state.method_26214(level, pos);
            // A block breaks only if it is not air, its hardness lies between 0 and the tier
            // ceiling, and both player checks pass. Skipped blocks don't end the line. For
            // example, at tier 2 the length is 3 and the ceiling 15, so the hit block and the two
            // behind it are each tested against 15.
            if (!state.method_26215() && hardness >= 0.0f && hardness <= maxHardness
                    && player.method_31549().field_7476 && level.method_8505(player, pos)) {
                // breaks the block and drops its loot, where the player may change the world
                level.method_8651(pos, true, player);
            }
            // The position advances on every pass whether or not the block broke, so exactly
            // length positions are tested.
            pos.method_10098(dig);
        }

        // The beam and the final call both use the original hit, not the last position dug.
        spawnBeam(level, eye.method_1019(look.method_1021(0.4)), hit.method_17784(), class_2398.field_29644);
        level.method_8396(null, hit.method_17777(), class_3417.field_26979, class_3419.field_15248, 0.8f, 0.8f);
    }

    // ----------------------------------------------------------------------
    // Mode: PROJECTOR — conjures a Crystal Lamp downrange.
    // ----------------------------------------------------------------------

    private void fireProjector(class_3218 level, class_1657 player, int tier) {
        // Range grows from 16 blocks at tier 1 to 34 at tier 4.
        double range = 10.0 + tier * 6.0;

        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1.0f);
        class_243 end = eye.method_1019(look.method_1021(range));

        class_3965 hit = level.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, player));
        // A miss draws the beam to the range limit and returns with no placement and no end
        // effects.
        if (hit.method_17783() == class_239.class_240.field_1333) {
            spawnBeam(level, eye.method_1019(look.method_1021(0.4)), end, class_2398.field_11207);
            return;
        }

        // The lamp goes into the neighbour of the hit block on the struck face, the space in front
        // of that face; beamEnd is derived from this position, not from the exact hit point.
        class_2338 place = hit.method_17777().method_10093(hit.method_17780());
        class_2680 placeState = level.method_8320(place);
        class_243 beamEnd = class_243.method_24953(place);

        // Placement happens only if that space is air or replaceable and both player checks pass;
        // otherwise the beam and end effects still play.
        if ((placeState.method_26215() || placeState.method_45474())
                && player.method_31549().field_7476 && level.method_8505(player, place)) {
            level.method_8501(place, ModBlocks.CRYSTAL_LAMP.method_9564());
        }

        spawnBeam(level, eye.method_1019(look.method_1021(0.4)), beamEnd, class_2398.field_11207);
        level.method_65096(class_2398.field_28479, beamEnd.field_1352, beamEnd.field_1351, beamEnd.field_1350,
                8, 0.2, 0.2, 0.2, 0.0);
        level.method_8396(null, place, class_3417.field_26980, class_3419.field_15248, 0.7f, 1.0f);
    }

    // ----------------------------------------------------------------------
    // Shared beam drawing (server → tracking clients) + tooltip.
    // ----------------------------------------------------------------------

    private static void spawnBeam(class_3218 level, class_243 from, class_243 to, class_2394 particle) {
        class_243 delta = to.method_1020(from);
        double dist = delta.method_1033();
        // Gives about two points per block: a distance of 9.6 gives 19 steps of roughly 0.505
        // blocks each. The minimum of 1 keeps the division below from dividing by zero when from
        // equals to.
        int steps = Math.max(1, (int) (dist * 2));
        class_243 step = delta.method_1021(1.0 / steps);

        class_243 p = from;
        // The loop is inclusive, so steps + 1 particles are sent and the last one lands on the end
        // point, apart from floating-point drift.
        for (int i = 0; i <= steps; i++) {
            level.method_65096(particle, p.field_1352, p.field_1351, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
            p = p.method_1019(step);
        }
    }

    @Deprecated
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display,
            Consumer<class_2561> builder, class_1836 flag) {
        // The mode line reuses the focus_switched key that cycleMode shows, and the tier line
        // shows the clamped value from getTier.
        builder.accept(class_2561.method_43469("message.elroscraft.focus_switched",
                class_2561.method_43471(getMode(stack).translationKey())));
        builder.accept(class_2561.method_43469("tooltip.elroscraft.lens_tier", getTier(stack)));
    }
}
