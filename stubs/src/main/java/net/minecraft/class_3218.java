// Stand-in for Minecraft's ServerWorld (intermediary class_3218): records the particles and explosions it is asked for.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public final List<Particle> particles = new CopyOnWriteArrayList<>();
    public final List<class_243> explosions = new ArrayList<>();

    /** A particle asked for, with the thread that asked. */
    public record Particle(class_2394 type, double x, double y, double z, int count, Thread thread) {
    }

    public class_3218(MinecraftServer server, class_2874 dimension) {
        super(false, dimension, null);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    /** Spawn protection: within the server's radius around the spawn at 0, 0, no player may change the world. */
    public boolean method_8505(class_1657 player, class_2338 pos) {
        return server.spawnProtection <= 0 || Math.max(Math.abs(pos.method_10263()), Math.abs(pos.method_10260())) > server.spawnProtection;
    }

    public <T extends class_2394> int method_65096(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, Thread.currentThread()));
        return count;
    }
}
