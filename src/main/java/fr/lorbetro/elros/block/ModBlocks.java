/*
 * Creates and registers the mod's blocks. Most are static final fields whose initializers run top
 * to bottom when the class is first initialized; three more are created inside registerModBlocks.
 * register adds a block under elroscraft:<name> and then a class_1747 item under the same id,
 * while registerBlockItem does only the item half. key builds the key each block's settings carry,
 * so every field passes the same name to both key and register. Whichever static method is called
 * first, registerModBlocks or initialize, runs all field initializers before its own body.
 */
package fr.lorbetro.elros.block;

import fr.lorbetro.elros.ElrosCraft;
import fr.lorbetro.elros.worldgen.ModTreeGrowers;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2323;
import net.minecraft.class_2349;
import net.minecraft.class_2354;
import net.minecraft.class_2378;
import net.minecraft.class_2389;
import net.minecraft.class_2431;
import net.minecraft.class_2440;
import net.minecraft.class_2465;
import net.minecraft.class_2473;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3749;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5777;
import net.minecraft.class_6019;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;

public class ModBlocks {
    /**
     * Builds a key in class_7924.field_41254 from the same namespace and path that register turns
     * into an id; for example, key("moonstone") and register("moonstone", ...) both name
     * elroscraft:moonstone.
     */
    private static class_5321<class_2248> key(String name) {
        return class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(ElrosCraft.MOD_ID, name));
    }

    /**
     * Registers the block first and builds the item from the returned instance, so the class_1747
     * wraps what class_2378.method_10230 handed back. The item key comes from
     * class_7924.field_41197 with the same id, so block and item share elroscraft:<name>.
     */
    private static class_2248 register(String name, class_2248 block) {
        class_2960 id = class_2960.method_60655(ElrosCraft.MOD_ID, name);
        class_2248 registered = class_2378.method_10230(class_7923.field_41175, id, block);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(registered, new class_1792.class_1793().method_63686(itemKey)));
        return registered;
    }

    /**
     * Has no body; a call only triggers class initialization if it has not happened yet. In
     * ElrosCraft, registerModBlocks is called earlier, so every static final field already exists
     * when this runs.
     */
    public static void initialize() {}

    // ── Blocs fonctionnels ────────────────────────────────────────────────────

    public static void registerModBlocks() {
        // These keys are built inline with the same expression key(name) uses. Each key goes both
        // into the settings through method_63500 and into class_2378.method_39197, so the key the
        // block carries matches the key it is registered under.
        class_5321<class_2248> spectralOrchidKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(ElrosCraft.MOD_ID, "spectral_orchid"));
        class_5321<class_2248> voidShelfKey      = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(ElrosCraft.MOD_ID, "void_shelf"));
        class_5321<class_2248> crystalLichenKey  = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(ElrosCraft.MOD_ID, "crystal_lichen"));

        // Unlike the static fields, these blocks are created only when this method runs, and they
        // are registered with method_39197 using a key rather than an id. The state -> 12 lambda
        // ignores its argument, so every state yields 12.
        ModBlocks.SPECTRAL_ORCHID = class_2378.method_39197(class_7923.field_41175, spectralOrchidKey,
                new class_2248(class_4970.class_2251.method_9637().method_63500(spectralOrchidKey)
                        .method_31710(class_3620.field_16004).method_51371().method_9634().method_9618().method_22488()
                        .method_9626(class_2498.field_28701).method_50012(class_3619.field_15971)
                        .method_9631(state -> 12)));

        // Same chain as the orchid, but with different class_3620 and class_2498 constants and a
        // lambda that always returns 6.
        ModBlocks.VOID_SHELF = class_2378.method_39197(class_7923.field_41175, voidShelfKey,
                new class_2248(class_4970.class_2251.method_9637().method_63500(voidShelfKey)
                        .method_31710(class_3620.field_16014).method_51371().method_9634().method_9618().method_22488()
                        .method_9626(class_2498.field_22154).method_50012(class_3619.field_15971)
                        .method_9631(state -> 6)));

        // Built as class_5777 rather than a plain class_2248, with a lambda that always returns 4.
        ModBlocks.CRYSTAL_LICHEN = class_2378.method_39197(class_7923.field_41175, crystalLichenKey,
                new class_5777(class_4970.class_2251.method_9637().method_63500(crystalLichenKey)
                        .method_31710(class_3620.field_16022).method_51371().method_9634().method_9618().method_22488()
                        .method_9626(class_2498.field_28427).method_50012(class_3619.field_15971)
                        .method_9631(state -> 4)));

        // Register BlockItems
        registerBlockItem("spectral_orchid",  ModBlocks.SPECTRAL_ORCHID);
        registerBlockItem("void_shelf",       ModBlocks.VOID_SHELF);
        registerBlockItem("crystal_lichen",   ModBlocks.CRYSTAL_LICHEN);
    }

    /**
     * Item half of register only. The path must equal the one used for the block's key so that the
     * item id matches the block id, as "void_shelf" does for voidShelfKey. It takes the block from
     * its argument, so in registerModBlocks these calls must stay after the fields are assigned;
     * moved earlier, they would wrap null.
     */
    private static void registerBlockItem(String path, class_2248 block) {
        class_2960 id = class_2960.method_60655(ElrosCraft.MOD_ID, path);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
        class_2378.method_10230(class_7923.field_41178, id,
                new class_1747(block, new class_1792.class_1793().method_63686(itemKey)));
    }

    /**
     * Not final, and null until registerModBlocks assigns them. Code that reads them before that
     * call sees null, and each later call replaces them with new instances.
     */
    public static class_2248 SPECTRAL_ORCHID;
    public static class_2248 VOID_SHELF;
    public static class_2248 CRYSTAL_LICHEN;

    // ── MoonStone ─────────────────────────────────────────────────────────────
    public static final class_2248 MOONSTONE         = register("moonstone",         new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16025).method_9629(1.5f, 6f).method_9626(class_2498.field_11544).method_29292().method_63500(key("moonstone"))));
    public static final class_2248 MOONSTONE_POLISHED = register("moonstone_polished",new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16025).method_9629(1.5f, 6f).method_9626(class_2498.field_11544).method_29292().method_63500(key("moonstone_polished"))));
    public static final class_2248 MOONSTONE_BRICKS  = register("moonstone_bricks",  new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16025).method_9629(1.5f, 6f).method_9626(class_2498.field_11544).method_29292().method_63500(key("moonstone_bricks"))));

    // ── Crystalite ────────────────────────────────────────────────────────────
    public static final class_2248 CRYSTALITE_BLOCK    = register("crystalite_block",    new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9629(1.5f, 6f).method_9626(class_2498.field_27197).method_29292().method_9631(state -> 8).method_63500(key("crystalite_block"))));
    public static final class_2248 CRYSTALITE_PILLAR   = register("crystalite_pillar",   new class_2465(class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9629(1.5f, 6f).method_9626(class_2498.field_27197).method_29292().method_9631(state -> 8).method_63500(key("crystalite_pillar"))));
    /**
     * Must stay below CRYSTALITE_BLOCK. This initializer calls CRYSTALITE_BLOCK.method_9564(), and
     * a static final declared further down would still be null at that moment, so initialization
     * would fail with a NullPointerException.
     */
    public static final class_2248 CRYSTALITE_STAIRS   = register("crystalite_stairs",   new class_2510(ModBlocks.CRYSTALITE_BLOCK.method_9564(), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9629(1.5f, 6f).method_9626(class_2498.field_27197).method_29292().method_9631(state -> 8).method_63500(key("crystalite_stairs"))));
    public static final class_2248 CRYSTALITE_SLAB     = register("crystalite_slab",     new class_2482(class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9629(1.5f, 6f).method_9626(class_2498.field_27197).method_29292().method_9631(state -> 8).method_63500(key("crystalite_slab"))));
    public static final class_2248 CRYSTALITE_POST     = register("crystalite_post",     new PostBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9629(1.5f, 6f).method_9626(class_2498.field_27197).method_29292().method_9631(state -> 8).method_22488().method_63500(key("crystalite_post"))));
    /**
     * The (s,l,p) -> false lambdas ignore all three arguments and always return false. The same
     * pair appears on the moon lantern, the starwood leaves and the crystal pane.
     */
    public static final class_2248 CRYSTALITE_BARS     = register("crystalite_bars",     new class_2389(class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9629(1.5f, 6f).method_9626(class_2498.field_27197).method_29292().method_9631(state -> 8).method_22488().method_26245((s,l,p) -> false).method_26243((s,l,p) -> false).method_63500(key("crystalite_bars"))));
    /**
     * The lamp and the lantern use method_9632 with a single value instead of the method_9629 pair
     * used by the stone blocks, and their lambdas always return 15.
     */
    public static final class_2248 CRYSTAL_LAMP        = register("crystal_lamp",        new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(0.5f).method_9626(class_2498.field_11537).method_9631(state -> 15).method_63500(key("crystal_lamp"))));
    public static final class_2248 MOON_LANTERN        = register("moon_lantern",        new class_3749(class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(3.5f).method_9626(class_2498.field_17734).method_9631(state -> 15).method_22488().method_26245((s,l,p) -> false).method_26243((s,l,p) -> false).method_63500(key("moon_lantern"))));

    // ── Minerais ──────────────────────────────────────────────────────────────
    public static final class_2248 CRYSTALITE_ORE  = register("crystalite_ore",  new class_2431(class_6019.method_35017(2, 5), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(2f, 3f).method_9626(class_2498.field_27197).method_29292().method_63500(key("crystalite_ore"))));
    public static final class_2248 MOONSTONE_ORE   = register("moonstone_ore",   new class_2431(class_6019.method_35017(2, 5), class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_9629(2f, 3f).method_9626(class_2498.field_11544).method_29292().method_63500(key("moonstone_ore"))));

    // ── Starwood ──────────────────────────────────────────────────────────────
    public static final class_2248 STARWOOD_LOG            = register("starwood_log",            new class_2465(class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2f).method_9626(class_2498.field_11547).method_63500(key("starwood_log"))));
    public static final class_2248 STARWOOD_WOOD           = register("starwood_wood",           new class_2465(class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(2f).method_9626(class_2498.field_11547).method_63500(key("starwood_wood"))));
    public static final class_2248 STARWOOD_PLANKS         = register("starwood_planks",         new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2f, 3f).method_9626(class_2498.field_11547).method_63500(key("starwood_planks"))));
    public static final class_2248 STARWOOD_SLAB           = register("starwood_slab",           new class_2482(class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2f, 3f).method_9626(class_2498.field_11547).method_63500(key("starwood_slab"))));
    /**
     * Follows the same ordering rule as CRYSTALITE_STAIRS: it reads STARWOOD_PLANKS.method_9564(),
     * so it has to stay below STARWOOD_PLANKS.
     */
    public static final class_2248 STARWOOD_STAIRS         = register("starwood_stairs",         new class_2510(ModBlocks.STARWOOD_PLANKS.method_9564(), class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2f, 3f).method_9626(class_2498.field_11547).method_63500(key("starwood_stairs"))));
    public static final class_2248 STARWOOD_FENCE          = register("starwood_fence",          new class_2354(class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2f, 3f).method_9626(class_2498.field_11547).method_63500(key("starwood_fence"))));
    /**
     * The fence gate takes class_4719.field_21676 as its first constructor argument, while the
     * door, trapdoor, pressure plate and button all take class_8177.field_42823.
     */
    public static final class_2248 STARWOOD_FENCE_GATE     = register("starwood_fence_gate",     new class_2349(class_4719.field_21676, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9629(2f, 3f).method_9626(class_2498.field_11547).method_63500(key("starwood_fence_gate"))));
    public static final class_2248 STARWOOD_DOOR           = register("starwood_door",           new class_2323(class_8177.field_42823, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(3f).method_9626(class_2498.field_11547).method_22488().method_63500(key("starwood_door"))));
    public static final class_2248 STARWOOD_TRAPDOOR       = register("starwood_trapdoor",       new class_2533(class_8177.field_42823, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(3f).method_9626(class_2498.field_11547).method_22488().method_63500(key("starwood_trapdoor"))));
    public static final class_2248 STARWOOD_PRESSURE_PLATE = register("starwood_pressure_plate", new class_2440(class_8177.field_42823, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(0.5f).method_9626(class_2498.field_11547).method_9634().method_63500(key("starwood_pressure_plate"))));
    public static final class_2248 STARWOOD_BUTTON         = register("starwood_button",         new class_2269(class_8177.field_42823, 30, class_4970.class_2251.method_9637().method_31710(class_3620.field_15996).method_9632(0.5f).method_9626(class_2498.field_11547).method_9634().method_63500(key("starwood_button"))));
    /**
     * ModTreeGrowers.STARWOOD is read while ModBlocks is still initializing, so its value has to
     * be ready by the time this line runs.
     */
    public static final class_2248 STARWOOD_SAPLING        = register("starwood_sapling",        new class_2473(ModTreeGrowers.STARWOOD, class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9640().method_9618().method_9626(class_2498.field_11535).method_63500(key("starwood_sapling"))));
    /**
     * StarwoodLeavesBlock is built with the same always-false predicate lambdas as the bars.
     */
    public static final class_2248 STARWOOD_LEAVES         = register("starwood_leaves",         new StarwoodLeavesBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9632(0.2f).method_9626(class_2498.field_11535).method_22488().method_26245((s,l,p) -> false).method_26243((s,l,p) -> false).method_63500(key("starwood_leaves"))));

    // ── New blocks ────────────────────────────────────────────────────────────
    public static final class_2248 CRYSTAL_PANE = register("crystal_pane",
            new class_2389(class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9632(0.3f).method_9626(class_2498.field_11537).method_9631(state -> 4).method_22488().method_26245((s,l,p) -> false).method_26243((s,l,p) -> false).method_63500(key("crystal_pane"))));

    /**
     * Built as PrismaticAltarBlock, which creates a PrismaticAltarBlockEntity for each placed
     * block; its method_9631 lambda always returns 6.
     */
    public static final class_2248 PRISMATIC_ALTAR = register("prismatic_altar",
            new PrismaticAltarBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16025).method_9629(3f, 6f).method_9626(class_2498.field_27197).method_29292().method_9631(state -> 6).method_22488().method_63500(key("prismatic_altar"))));

    /**
     * RitualPedestalBlock uses the altar's settings chain except for a lambda that always returns
     * 3 and its own key.
     */
    public static final class_2248 RITUAL_PEDESTAL = register("ritual_pedestal",
            new RitualPedestalBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16025).method_9629(3f, 6f).method_9626(class_2498.field_27197).method_29292().method_9631(state -> 3).method_22488().method_63500(key("ritual_pedestal"))));

    /**
     * Glimmercap, frostbell and pale lichenbloom share one chain with
     * method_50012(class_3619.field_15971) and method_49229(class_4970.class_2250.field_10655).
     * Only glimmercap adds a method_9631 lambda, which always returns 4.
     */
    public static final class_2248 GLIMMERCAP = register("glimmercap",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16022).method_9634().method_9618().method_22488().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971).method_49229(class_4970.class_2250.field_10655).method_9631(state -> 4).method_63500(key("glimmercap"))));

    public static final class_2248 FROSTBELL = register("frostbell",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16024).method_9634().method_9618().method_22488().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971).method_49229(class_4970.class_2250.field_10655).method_63500(key("frostbell"))));

    public static final class_2248 PALE_LICHENBLOOM = register("pale_lichenbloom",
            new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16026).method_9634().method_9618().method_22488().method_9626(class_2498.field_11535).method_50012(class_3619.field_15971).method_49229(class_4970.class_2250.field_10655).method_63500(key("pale_lichenbloom"))));
}
