// Stand-in for Minecraft's BlockTags (intermediary class_3481): the tags the mod reads, with their vanilla members;
// the host adds the members that data/*/tags/block/*.json files list.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_3481 {
    public static final class_6862<class_2248> field_15462 = new class_6862<>(class_2960.method_60654("saplings"));

    private static final Map<class_2960, Set<class_2960>> MEMBERS = new HashMap<>(Map.of(field_15462.id(), new LinkedHashSet<>(List.of(
            "oak_sapling", "spruce_sapling", "birch_sapling", "jungle_sapling", "acacia_sapling", "dark_oak_sapling",
            "cherry_sapling", "mangrove_propagule", "pale_oak_sapling").stream().map(class_2960::method_60654).toList())));

    public static void add(class_2960 tag, class_2960 block) {
        MEMBERS.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(block);
    }

    static boolean contains(class_6862<class_2248> tag, class_2248 block) {
        return MEMBERS.getOrDefault(tag.id(), Set.of()).contains(class_7923.field_41175.method_10221(block));
    }
}
