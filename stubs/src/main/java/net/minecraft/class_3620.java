// Stand-in for Minecraft's MapColor (intermediary class_3620).
package net.minecraft;

public class class_3620 {
    /**
     * These carry no color value, unlike Minecraft's.
     */
    public static final class_3620 field_15996 = new class_3620(), field_16004 = new class_3620(), field_16014 = new class_3620(),
            field_16016 = new class_3620(), field_16022 = new class_3620(), field_16023 = new class_3620(),
            field_16024 = new class_3620(), field_16025 = new class_3620(), field_16026 = new class_3620();
}
