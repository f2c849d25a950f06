// Stand-in for Minecraft's TextRenderer (intermediary class_327): 6 pixels a character; draws are recorded.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
    /**
     * Minecraft instead sums each glyph's advance width.
     */
    public int method_1727(String text) { return text.length() * 6; }

    public int method_27525(class_2561 text) { return method_1727(text.getString()); }

    public void method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int background, int light) {
        vertexConsumers.draws.add(new class_4597.TextDraw(text, x, y, new Matrix4f(matrix)));
    }

    public enum class_6415 { field_33993, field_33994 }
}
