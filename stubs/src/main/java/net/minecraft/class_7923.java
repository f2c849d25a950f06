// Stand-in for Minecraft's Registries (intermediary class_7923): the static registries the mod fills.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266);
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.ofRegistry("block_entity_type"));
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(class_5321.ofRegistry("recipe_serializer"));
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_5321.ofRegistry("item_group"));
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(class_5321.ofRegistry("particle_type"));
    public static final class_2378<class_3031<?>> field_41144 = new class_2378<>(class_5321.ofRegistry("worldgen/feature"));
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(class_5321.ofRegistry("data_component_type"));
}
