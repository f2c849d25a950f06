// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the ones the mod plays.
package net.minecraft;

/**
 * These ids are bare path strings, while Minecraft's sound events carry Identifiers in the
 * minecraft namespace.
 */
public class class_3417 {
    public static final class_3414 field_14703 = new class_3414("block.beacon.power_select");
    public static final class_3414 field_14709 = new class_3414("entity.player.levelup");
    public static final class_3414 field_26979 = new class_3414("block.amethyst_block.break");
    public static final class_3414 field_26980 = new class_3414("block.amethyst_block.chime");
    public static final class_3414 field_43154 = new class_3414("block.amethyst_block.resonate");
}
