// Stand-in for Minecraft's Entity (intermediary class_1297): position, look, age and its box from the type's size.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static final class_8109 DAMAGE_SOURCES = new class_8109();

    private final class_1299<?> type;
    class_1937 world;
    private double x;
    private double y;
    private double z;
    public float yaw;
    public float pitch;
    public int field_6012;
    private final UUID uuid = UUID.randomUUID();
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() { return type; }

    public class_1937 method_37908() { return world; }

    public MinecraftServer method_5682() { return world.method_8503(); }

    public UUID method_5667() { return uuid; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }

    public class_243 method_33571() { return new class_243(x, y + type.eyeHeight, z); }

    /**
     * Ignores tickDelta, unlike Minecraft, which interpolates the last and current yaw and pitch
     * by it.
     */
    public class_243 method_5828(float tickDelta) {
        double f = Math.toRadians(pitch), g = Math.toRadians(-yaw);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    /**
     * Empty here; Minecraft adds the given amounts to the entity's velocity.
     */
    public void method_18800(double vx, double vy, double vz) {
    }

    public boolean method_5863() { return false; }

    public class_8109 method_48923() { return DAMAGE_SOURCES; }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    public void discard() {
        removed = true;
        world.entities().remove(this);
    }

    public boolean isRemoved() { return removed; }

    public void method_5773() { field_6012++; }
}
