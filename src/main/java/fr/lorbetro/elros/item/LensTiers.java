/*
 * Holds fixed lens tier data: TIERS gives a list of ids for each tier index from 0 to 4,
 * TIER_UNLOCK gives one id for each of the same indices, and tierName gives a label for each
 * index. oreName turns an id into a short readable label with the help of capitalize. The three
 * tables must stay aligned by index, because only indices 0 to 4 have entries and a label.
 */
package fr.lorbetro.elros.item;

import java.util.List;

import net.minecraft.class_2960;

public class LensTiers {

    /**
     * Each tier contains every id of the tier below plus new ones, so the sizes run 1, 3, 7, 9,
     * 10; tier 4 lists crystalite ninth rather than first. Each TIER_UNLOCK entry is an id that
     * first appears at the matching index here; for example, gold_ore is added at tier 2. List.of
     * makes both levels immutable, and get with an index outside 0 to 4 throws
     * IndexOutOfBoundsException.
     */
    public static final List<List<class_2960>> TIERS = List.of(
            /* TIER 0 */ List.of(
            class_2960.method_60654("elroscraft:crystalite_ore")
    ),
            /* TIER 1 */ List.of(
            class_2960.method_60654("elroscraft:crystalite_ore"),
            class_2960.method_60654("minecraft:coal_ore"),
            class_2960.method_60654("minecraft:iron_ore")
    ),
            /* TIER 2 */ List.of(
            class_2960.method_60654("elroscraft:crystalite_ore"),
            class_2960.method_60654("minecraft:coal_ore"),
            class_2960.method_60654("minecraft:iron_ore"),
            class_2960.method_60654("minecraft:gold_ore"),
            class_2960.method_60654("minecraft:copper_ore"),
            class_2960.method_60654("minecraft:lapis_ore"),
            class_2960.method_60654("minecraft:redstone_ore")
    ),
            /* TIER 3 */ List.of(
            class_2960.method_60654("elroscraft:crystalite_ore"),
            class_2960.method_60654("minecraft:coal_ore"),
            class_2960.method_60654("minecraft:iron_ore"),
            class_2960.method_60654("minecraft:gold_ore"),
            class_2960.method_60654("minecraft:copper_ore"),
            class_2960.method_60654("minecraft:lapis_ore"),
            class_2960.method_60654("minecraft:redstone_ore"),
            class_2960.method_60654("minecraft:emerald_ore"),
            class_2960.method_60654("minecraft:diamond_ore")
    ),
            /* TIER 4 */ List.of(
            class_2960.method_60654("minecraft:coal_ore"),
            class_2960.method_60654("minecraft:iron_ore"),
            class_2960.method_60654("minecraft:gold_ore"),
            class_2960.method_60654("minecraft:copper_ore"),
            class_2960.method_60654("minecraft:lapis_ore"),
            class_2960.method_60654("minecraft:redstone_ore"),
            class_2960.method_60654("minecraft:emerald_ore"),
            class_2960.method_60654("minecraft:diamond_ore"),
            class_2960.method_60654("elroscraft:crystalite_ore"),
            class_2960.method_60654("minecraft:ancient_debris")
    )
    );

    // Minerai associé au déverrouillage de chaque palier
    public static final List<class_2960> TIER_UNLOCK = List.of(
            class_2960.method_60654("elroscraft:crystalite_ore"),
            class_2960.method_60654("minecraft:coal_ore"),
            class_2960.method_60654("minecraft:gold_ore"),
            class_2960.method_60654("minecraft:diamond_ore"),
            class_2960.method_60654("minecraft:ancient_debris")
    );

    /**
     * Any other value, including a negative one, falls to the default label instead of throwing;
     * the § sequences are formatting codes kept in the returned text.
     */
    public static String tierName(int tier) {
        return switch (tier) {
            case 0  -> "§7Tier 0 §8[Crystalite]";
            case 1  -> "§fTier I §8[Commun]";
            case 2  -> "§eTier II §8[Intermédiaire]";
            case 3  -> "§bTier III §8[Précieux]";
            case 4  -> "§5Tier IV §8[Omniscient]";
            default -> "§7Inconnu";
        };
    }

    /**
     * Removes every "deepslate_" and "_ore", turns the remaining underscores into spaces and
     * capitalizes the result, so "deepslate_iron_ore" gives "Iron" and "ancient_debris" gives
     * "Ancient debris".
     */
    public static String oreName(class_2960 id) {
        String path = id.method_12832();
        return capitalize(path.replace("deepslate_", "").replace("_ore", "").replace("_", " "));
    }

    /**
     * The empty check matters because an input of exactly "_ore" reaches here as "" and charAt(0)
     * would throw; only the first character changes case.
     */
    private static String capitalize(String s) {
        if (s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
