// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the ones the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11205 = register("crit");
    public static final class_2400 field_11207 = register("end_rod");
    public static final class_2400 field_11211 = register("happy_villager");
    public static final class_2400 field_11213 = register("portal");
    public static final class_2400 field_11215 = register("enchant");
    public static final class_2400 field_11221 = register("flash");
    public static final class_2400 field_11236 = register("explosion_emitter");
    public static final class_2400 field_23190 = register("reverse_portal");
    public static final class_2400 field_28479 = register("glow");
    public static final class_2400 field_29644 = register("electric_spark");
    public static final class_2400 field_43379 = register("cherry_leaves");

    private static class_2400 register(String id) {
        // Every type gets alwaysShow false, while Minecraft sets it true for explosion_emitter.
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60654(id), new class_2400(false));
    }
}
