// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597): records what the renderers draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_4597 {
    public final List<Object> draws = new ArrayList<>();

    public record TextDraw(class_2561 text, float x, float y, Matrix4f matrix) {
    }

    public record ItemDraw(class_1799 stack, Matrix4f matrix) {
    }

    public record ModelDraw(class_1921 layer, class_583<?> model) {
    }
}
