/*
 * Pedestal entity that runs a night ritual. startRitual keeps one shard and sets a 2400-tick
 * countdown. serverTick then emits orbiting particles and counts down each tick, and reaching zero
 * drops a chromatic essence. Leaving the night window mid-ritual spawns a zero-fuse TNT and clears
 * the ritual. Breaking the block while a ritual is active also spawns a zero-fuse TNT. Ticks left
 * and the shard are saved and synced so clients can show progress and the floating item.
 */
package fr.lorbetro.elros.block.entity;

import fr.lorbetro.elros.item.ModItems;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

public class RitualPedestalBlockEntity extends class_2586 {

    public static final int RITUAL_DURATION = 2400; // 2 minutes

    private int ritualTicks = 0;
    /**
     * Holds a single item while a ritual runs and reverts to the empty stack when it ends.
     */
    private class_1799 levitatingShard = class_1799.field_8037;

    public RitualPedestalBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.RITUAL_PEDESTAL, pos, state);
    }

    public boolean isRitualActive() { return ritualTicks > 0; }

    public class_1799 getLevitatingShard() { return levitatingShard; }

    /**
     * For example, 600 ticks left gives (2400-600)/2400 = 0.75. An idle pedestal reports 0.
     */
    public float getRitualProgress() {
        if (ritualTicks <= 0) return 0f;
        return (float)(RITUAL_DURATION - ritualTicks) / RITUAL_DURATION;
    }

    public void startRitual(class_1799 shard) {
        // Keeps a one-count stack made from the given shard. Shrinking the player's stack is left
        // to the caller.
        this.levitatingShard = shard.method_46651(1);
        this.ritualTicks = RITUAL_DURATION;
        method_5431();
        sync();
    }

    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        if (ritualTicks <= 0) return;
        if (!(level instanceof class_3218 server)) return;

        // Night is rechecked every tick. A single tick outside the window fails the ritual, with
        // no essence and the shard cleared.
        if (!isNight(level)) { failRitual(server, pos); return; }

        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 1.15;
        double cz = pos.method_10260() + 0.5;

        int elapsed = RITUAL_DURATION - ritualTicks;
        // The angle advances 0.1 rad per tick, which gives one 0.3-radius orbit about every 63
        // ticks. The bob swings ±0.08.
        double angle = elapsed * 0.1;
        double bob   = Math.sin(elapsed * 0.05) * 0.08;

        server.method_65096(class_2398.field_11207,
            cx + Math.cos(angle) * 0.3, cy + bob, cz + Math.sin(angle) * 0.3,
            1, 0, 0.01, 0, 0);

        if (level.method_8510() % 10 == 0)
            server.method_65096(class_2398.field_11215,
                cx, cy, cz, 3, 0.25, 0.2, 0.25, 0.02);

        ritualTicks--;
        method_5431();

        // Completion happens on the tick the count reaches zero. Before that, clients are synced
        // every 10 game ticks.
        if (ritualTicks <= 0) completeRitual(server, pos);
        else if (level.method_8510() % 10 == 0) sync();
    }

    /**
     * The essence is a new stack, not the stored shard. clearRitual then discards the shard.
     */
    private void completeRitual(class_3218 server, class_2338 pos) {
        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 1.25;
        double cz = pos.method_10260() + 0.5;

        class_1799 essence = new class_1799(ModItems.CHROMATIC_ESSENCE);
        class_1542 drop =
            new class_1542(server, cx, cy, cz, essence);
        drop.method_18800(0, 0.18, 0);
        drop.method_6988();
        server.method_8649(drop);

        server.method_65096(class_2398.field_11207, cx, cy, cz, 30, 0.3, 0.3, 0.3, 0.05);
        server.method_65096(class_2398.field_11215, cx, cy, cz, 40, 0.4, 0.4, 0.4, 0.03);
        server.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1.0f, 1.4f);
        server.method_8396(null, pos, class_3417.field_43154, class_3419.field_15245, 0.8f, 1.2f);
        server.method_8396(null, pos, class_3417.field_14709, class_3419.field_15245, 0.6f, 1.6f);

        clearRitual();
        sync();
    }

    private void failRitual(class_3218 server, class_2338 pos) {
        class_1541 tnt = new class_1541(server,
            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, null);
        // A fuse of 0 leaves no delay before it explodes.
        tnt.method_6967(0);
        server.method_8649(tnt);
        clearRitual();
        sync();
    }

    /**
     * Spawns the same zero-fuse TNT as failRitual but leaves ritualTicks and the shard untouched.
     */
    public void onBroken(class_3218 server, class_2338 pos) {
        if (ritualTicks > 0) {
            class_1541 tnt = new class_1541(server,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, null);
            tnt.method_6967(0);
            server.method_8649(tnt);
        }
    }

    /**
     * Same window as the block and the altar: 13000 to 23000 inclusive, after wrapping at 24000.
     */
    private static boolean isNight(class_1937 level) {
        long t = level.method_8532() % 24000L;
        return t >= 13000L && t <= 23000L;
    }

    private void clearRitual() {
        ritualTicks = 0;
        levitatingShard = class_1799.field_8037;
        method_5431();
    }

    /**
     * Skips when there is no level or it is client-side. Otherwise it pushes the current state as
     * both old and new.
     */
    private void sync() {
        if (field_11863 != null && !field_11863.field_9236)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
    }

    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return method_38244(registries);
    }

    @Override
    protected void method_11007(
            class_11372 view
    ) {
        super.method_11007(view);
        view.method_71465("RitualTicks", ritualTicks);
        // An empty shard is not written. On load, a missing Shard falls back to the empty stack.
        if (!levitatingShard.method_7960())
            view.method_71468("Shard", class_1799.field_24671, levitatingShard);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // A missing RitualTicks key loads as 0, which is an idle pedestal.
        ritualTicks = view.method_71424("RitualTicks", 0);
        levitatingShard = view.method_71426("Shard", class_1799.field_24671).orElse(class_1799.field_8037);
    }

    @Override
    public class_2596 method_38235() {
        return getUpdatePacket();
    }
}
