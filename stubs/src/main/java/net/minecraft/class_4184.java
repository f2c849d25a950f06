// Stand-in for Minecraft's Camera (intermediary class_4184): a position and the rotation from a yaw and pitch.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 pos = class_243.field_1353;
    private final Quaternionf rotation = new Quaternionf();

    public void update(class_243 pos, float yaw, float pitch) {
        this.pos = pos;
        rotation.rotationYXZ((float) Math.PI - (float) Math.toRadians(yaw), (float) -Math.toRadians(pitch), 0);
    }

    public class_243 method_19326() { return pos; }

    public Quaternionf method_23767() { return rotation; }
}
