// Stand-in for Minecraft's ModelPartBuilder (intermediary class_5606): collects boxes with their texture offsets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<Cuboid> cuboids = new ArrayList<>();
    private int u;
    private int v;
    private boolean mirror;

    public record Cuboid(int u, int v, boolean mirror, float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
    }

    public static class_5606 method_32108() { return new class_5606(); }

    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public class_5606 method_32096() {
        mirror = true;
        return this;
    }

    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new Cuboid(u, v, mirror, x, y, z, sizeX, sizeY, sizeZ));
        return this;
    }
}
