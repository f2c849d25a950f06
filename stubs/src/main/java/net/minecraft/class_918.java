// Stand-in for Minecraft's ItemRenderer (intermediary class_918): records each item drawn.
package net.minecraft;

import org.joml.Matrix4f;

public class class_918 {
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
            class_4597 vertexConsumers, class_1937 world, int seed) {
        vertexConsumers.draws.add(new class_4597.ItemDraw(stack, new Matrix4f(matrices.method_23760().method_23761())));
    }
}
