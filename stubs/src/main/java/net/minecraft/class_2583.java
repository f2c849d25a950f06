// Stand-in for Minecraft's Style (intermediary class_2583).
package net.minecraft;

public record class_2583(class_5251 color) {
    public static final class_2583 EMPTY = new class_2583(null);

    public class_2583 method_27703(class_5251 color) { return new class_2583(color); }
}
