// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod names, the ores that LensTiers
// names with their deepslate variants, each registered with its block item.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Makes most blocks a plain class_2248, unlike Minecraft, which gives water, grass, sand and the
 * ores their own block classes. It also registers each non-air block's item here, where Minecraft
 * registers block items in its items class.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings().air()));
    public static final class_2248 field_10340 = register("stone", new class_2248(settings().method_9629(1.5f, 6f)));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings().method_9632(0.6f)));
    public static final class_2248 field_10566 = register("dirt", new class_2248(settings().method_9632(0.5f)));
    public static final class_2248 field_10102 = register("sand", new class_2248(settings().method_9632(0.5f)));
    public static final class_2248 field_10382 = register("water", new class_2248(settings().method_9632(100f).method_51371().method_9634()));
    public static final class_2248 field_10515 = register("netherrack", new class_2248(settings().method_9632(0.4f)));
    public static final class_2248 field_22120 = register("crimson_nylium", new class_2248(settings().method_9632(0.4f)));
    public static final class_2248 field_22113 = register("warped_nylium", new class_2248(settings().method_9632(0.4f)));
    public static final class_2248 field_10479 = register("short_grass", new class_2248(plant().method_51371()));
    public static final class_2248 field_10214 = register("tall_grass", new class_2248(plant().method_51371()));
    public static final class_2248 field_10597 = register("vine", new class_2248(plant().method_51371().method_9632(0.2f)));

    public static final class_2248 field_10394 = sapling("oak_sapling");
    public static final class_2248 field_10431 = log("oak_log");
    public static final class_2248 field_10503 = leaves("oak_leaves");
    public static final class_2248 field_10217 = sapling("spruce_sapling");
    public static final class_2248 field_10037 = log("spruce_log");
    public static final class_2248 field_9988 = leaves("spruce_leaves");
    public static final class_2248 field_10575 = sapling("birch_sapling");
    public static final class_2248 field_10511 = log("birch_log");
    public static final class_2248 field_10539 = leaves("birch_leaves");
    public static final class_2248 field_10276 = sapling("jungle_sapling");
    public static final class_2248 field_10306 = log("jungle_log");
    public static final class_2248 field_10335 = leaves("jungle_leaves");
    public static final class_2248 field_10385 = sapling("acacia_sapling");
    public static final class_2248 field_10533 = log("acacia_log");
    public static final class_2248 field_10098 = leaves("acacia_leaves");
    public static final class_2248 field_10160 = sapling("dark_oak_sapling");
    public static final class_2248 field_10010 = log("dark_oak_log");
    public static final class_2248 field_10035 = leaves("dark_oak_leaves");
    public static final class_2248 field_42727 = sapling("cherry_sapling");
    public static final class_2248 field_42729 = log("cherry_log");
    public static final class_2248 field_42731 = leaves("cherry_leaves");
    public static final class_2248 field_37544 = sapling("mangrove_propagule");
    public static final class_2248 field_37545 = log("mangrove_log");
    public static final class_2248 field_37551 = leaves("mangrove_leaves");
    public static final class_2248 field_54712 = sapling("pale_oak_sapling");
    public static final class_2248 field_54715 = log("pale_oak_log");
    public static final class_2248 field_54714 = leaves("pale_oak_leaves");
    /**
     * The creaking heart is registered as a pillar block here, while Minecraft gives it its own
     * block class.
     */
    public static final class_2248 field_54717 = log("creaking_heart");
    public static final class_2248 field_54733 = register("pale_hanging_moss", new class_2248(plant()));

    public static final class_2248 field_22121 = register("crimson_fungus", new class_2248(plant()));
    public static final class_2248 field_22118 = log("crimson_stem");
    public static final class_2248 field_10541 = register("nether_wart_block", new class_2248(settings().method_9632(1f)));
    public static final class_2248 field_22114 = register("warped_fungus", new class_2248(plant()));
    public static final class_2248 field_22111 = log("warped_stem");
    public static final class_2248 field_22115 = register("warped_wart_block", new class_2248(settings().method_9632(1f)));
    public static final class_2248 field_22122 = register("shroomlight", new class_2248(settings().method_9632(1f)));
    public static final class_2248 field_22123 = register("weeping_vines", new class_2248(plant()));

    static {
        for (String ore : new String[] {"coal", "iron", "gold", "copper", "lapis", "redstone", "emerald", "diamond"}) {
            register(ore + "_ore", new class_2248(settings().method_9629(3f, 3f)));
            register("deepslate_" + ore + "_ore", new class_2248(settings().method_9629(4.5f, 3f)));
        }
        register("ancient_debris", new class_2248(settings().method_9629(30f, 1200f)));
    }

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_4970.class_2251 plant() {
        return settings().method_9634().method_9618();
    }

    private static class_2248 sapling(String id) {
        // Passes a null tree generator, so these saplings hold none of the generators that
        // Minecraft's saplings are built with.
        return register(id, new class_2473(null, plant()));
    }

    private static class_2248 log(String id) {
        return register(id, new class_2465(settings().method_9632(2f)));
    }

    private static class_2248 leaves(String id) {
        // The codec is null and the leaf particle hook is empty, while Minecraft's leaves return a
        // codec and spawn falling-leaf particles.
        return register(id, new class_2397(0.01f, settings().method_9632(0.2f)) {
            @Override
            public MapCodec<? extends class_2397> method_53969() { return null; }

            @Override
            protected void method_67234(class_1937 world, class_2338 pos, class_5819 random) {
            }
        });
    }

    private static class_2248 register(String path, class_2248 block) {
        class_2960 id = class_2960.method_60654(path);
        block.settings.method_63500(class_5321.method_29179(class_7924.field_41254, id));
        class_2378.method_10230(class_7923.field_41175, id, block);
        if (!block.settings.air) {
            class_2378.method_10230(class_7923.field_41178, id,
                    new class_1747(block, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id))));
        }
        return block;
    }
}
