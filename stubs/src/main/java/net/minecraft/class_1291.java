// Stand-in for Minecraft's StatusEffect (intermediary class_1291).
package net.minecraft;

public record class_1291(String id) {
    public class_5250 method_5560() { return class_2561.method_43471("effect.minecraft." + id); }
}
