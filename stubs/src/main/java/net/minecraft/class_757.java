// Stand-in for Minecraft's GameRenderer (intermediary class_757).
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() { return camera; }

    public Matrix4f method_22973(float fovDegrees) {
        class_1041 window = class_310.method_1551().method_22683();
        // The far plane is fixed; the game's follows the view distance.
        return new Matrix4f().perspective((float) Math.toRadians(fovDegrees), (float) window.method_4486() / window.method_4502(), 0.05f, 1024f);
    }
}
