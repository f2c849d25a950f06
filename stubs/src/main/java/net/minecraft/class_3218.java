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

    public record Particle(class_2394 type, double x, double y, double z, int count) {
    }

    public class_3218(MinecraftServer server, class_2874 dimension) {
        super(false, dimension, null);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    public <T extends class_2394> int method_65096(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return count;
    }
}
