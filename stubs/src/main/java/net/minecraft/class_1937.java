// Stand-in for Minecraft's World (intermediary class_1937): blocks over a flat floor (grass at y 63, dirt, then stone),
// block entities, entities, time and the sounds played. A server world and its client world share the blocks; each has
// its own block entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class class_1937 implements class_5281 {
    public static final int FLOOR_Y = 63;

    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks;
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_2874 dimension;
    private class_1937 otherSide;
    public long time;
    public long timeOfDay;
    public final List<String> sounds = new ArrayList<>();

    protected class_1937(boolean client, class_2874 dimension, class_1937 server) {
        this.field_9236 = client;
        this.dimension = dimension;
        this.blocks = server == null ? new ConcurrentHashMap<>() : server.blocks;
        if (server != null) {
            this.otherSide = server;
            server.otherSide = this;
        }
    }

    public class_2874 method_8597() { return dimension; }

    public boolean method_8608() { return field_9236; }

    public long method_8510() { return time; }

    public long method_8532() { return timeOfDay; }

    /**
     * Null for every world here; Minecraft's server worlds return their server.
     */
    public MinecraftServer method_8503() { return null; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        int y = pos.method_10264();
        return (y == FLOOR_Y ? class_2246.field_10219 : y >= FLOOR_Y - 3 && y < FLOOR_Y ? class_2246.field_10566
                : y < FLOOR_Y ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    @Override
    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public Map<class_2338, class_2586> blockEntities() { return blockEntities; }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * Ignores flags and sends no neighbour updates, unlike Minecraft.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            updateBlockEntity(pos, state);
            if (otherSide != null) otherSide.updateBlockEntity(pos, state);
        }
        // Returns true even when the state is unchanged, where Minecraft returns false.
        return true;
    }

    private void updateBlockEntity(class_2338 pos, class_2680 state) {
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 be = provider.method_10123(pos, state);
            be.setWorld(this);
            blockEntities.put(pos, be);
        }
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        class_1792 item = state.method_26204().method_8389();
        // Drops the block's own item rather than rolling its loot table as Minecraft does.
        if (drop && !field_9236 && item != null) {
            method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item)));
        }
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_8311(class_2338 pos) {
        // Checks every block up to y 320 for air instead of reading sky light as Minecraft does.
        for (int y = pos.method_10264(); y < 320; y++) {
            if (!method_22347(new class_2338(pos.method_10263(), y, pos.method_10260()))) return false;
        }
        return true;
    }

    /** The server sends the block entity's update packet to the client world, which loads it into its own copy. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_2586 be = method_8321(pos);
        if (field_9236 || be == null || otherSide == null) return;
        if (be.method_38235() instanceof class_2622 packet && otherSide.method_8321(packet.pos()) != null) {
            otherSide.method_8321(packet.pos()).read(packet.nbt());
        }
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.id());
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
        return true;
    }

    public List<class_1297> entities() { return entities; }

    /** The first block along the context's segment, by stepping from block to block. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start(), end = context.end();
        double[] s = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        class_2350[][] faces = {{class_2350.field_11039, class_2350.field_11034}, {class_2350.field_11033, class_2350.field_11036},
                {class_2350.field_11043, class_2350.field_11035}};
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(s[i]);
            step[i] = d[i] > 0 ? 1 : -1;
            delta[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(d[i]);
            next[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : (d[i] > 0 ? cell[i] + 1 - s[i] : s[i] - cell[i]) * delta[i];
        }
        class_2350 side = class_2350.field_11036;
        double t = 0;
        while (t <= 1) {
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            class_2680 state = method_8320(pos);
            // Treats every block as a full cube, where Minecraft tests the block's outline or
            // collision shape.
            if (!state.method_26215() && (context.shapeType() == class_3959.class_3960.field_17559 || state.method_26204().settings.collidable())) {
                return new class_3965(new class_243(s[0] + d[0] * t, s[1] + d[1] * t, s[2] + d[2] * t), side, pos, false);
            }
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += delta[axis];
            cell[axis] += step[axis];
            side = faces[axis][step[axis] > 0 ? 0 : 1];
        }
        return new class_3965(end, side, class_2338.method_49638(end), true);
    }
}
