// Stand-in for Minecraft's MatrixStack (intermediary class_4587).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() { stack.push(new class_4665(new Matrix4f(stack.peek().method_23761()))); }

    public void method_22909() { stack.pop(); }

    public void method_22904(double x, double y, double z) { stack.peek().method_23761().translate((float) x, (float) y, (float) z); }

    public void method_22907(Quaternionf rotation) { stack.peek().method_23761().rotate(rotation); }

    public void method_22905(float x, float y, float z) { stack.peek().method_23761().scale(x, y, z); }

    public class_4665 method_23760() { return stack.peek(); }

    /**
     * Holds no normal matrix, unlike Minecraft's entry, whose rotations and scales also update
     * one.
     */
    public record class_4665(Matrix4f method_23761) {
    }
}
