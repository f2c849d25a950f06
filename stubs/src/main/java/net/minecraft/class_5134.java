// Stand-in for Minecraft's EntityAttributes (intermediary class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880<>(new class_1320("max_health", 20));
    public static final class_6880<class_1320> field_23719 = new class_6880<>(new class_1320("movement_speed", 0.7));
    public static final class_6880<class_1320> field_49079 = new class_6880<>(new class_1320("tempt_range", 10));
}
