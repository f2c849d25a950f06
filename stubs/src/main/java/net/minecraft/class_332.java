// Stand-in for Minecraft's DrawContext (intermediary class_332): records the fills and texts drawn on screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Object> draws = new ArrayList<>();

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { draws.add(new Fill(x1, y1, x2, y2, color)); }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) { draws.add(new Text(text, x, y, color)); }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        String s = text.getString();
        draws.add(new Text(s, centerX - renderer.method_1727(s) / 2, y, color));
    }
}
