// Stand-in for Minecraft's StatusEffects (intermediary class_1294): the effects the mod's colours grant.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5918 = of("fire_resistance");
    public static final class_6880<class_1291> field_5917 = of("haste");
    public static final class_6880<class_1291> field_5904 = of("speed");
    public static final class_6880<class_1291> field_5924 = of("regeneration");
    public static final class_6880<class_1291> field_5923 = of("water_breathing");
    public static final class_6880<class_1291> field_5925 = of("night_vision");
    public static final class_6880<class_1291> field_5906 = of("slow_falling");
    public static final class_6880<class_1291> field_5898 = of("absorption");

    /**
     * Builds each effect from a bare id and never registers it, unlike Minecraft's registered
     * effects.
     */
    private static class_6880<class_1291> of(String id) { return new class_6880<>(new class_1291(id)); }
}
