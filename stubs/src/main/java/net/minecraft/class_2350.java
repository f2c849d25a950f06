// Stand-in for Minecraft's Direction (intermediary class_2350).
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final int dx;
    final int dy;
    final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

    public class_2351 method_10166() { return class_2351.values()[(ordinal() / 2 + 1) % 3]; }

    public enum class_2351 { field_11048, field_11052, field_11051 }

    public enum class_2353 {
        field_11062;

        public class_2350 method_10183(class_5819 random) {
            // Draws a float here, so the same seed picks other sides than Minecraft's nextInt
            // draw.
            return class_2350.values()[2 + (int) (random.method_43057() * 4)];
        }
    }
}
