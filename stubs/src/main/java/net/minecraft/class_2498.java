// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498).
package net.minecraft;

/**
 * Each group here holds no sounds, volume or pitch.
 */
public class class_2498 {
    public static final class_2498 field_11535 = new class_2498(), field_11537 = new class_2498(), field_11544 = new class_2498(),
            field_11547 = new class_2498(), field_17734 = new class_2498(), field_22154 = new class_2498(),
            field_27197 = new class_2498(), field_28427 = new class_2498(), field_28701 = new class_2498();
}
