/*
 * Creates the mod's items and registers them in field_41178. Seven are registered through register
 * as static final fields when the class is initialised, while MEGA_BONE_MEAL and MEGA_UNDO stay
 * null until registerModItems builds and registers them. Each item's settings receive a key built
 * from the same "elroscraft" and name pair that register uses, so the two strings must be
 * identical, as they are in every field. ModItemGroups takes INFUSED_LENS as its icon, and
 * TreeGrowHandler compares held stacks with MEGA_BONE_MEAL.
 */
package fr.lorbetro.elros.item;

import fr.lorbetro.elros.entity.ModEntityTypes;
import fr.lorbetro.elros.megatrees.MegaUndoItem;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {

    public static final class_1792 CRYSTALITE_SHARD = register("crystalite_shard",
            new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("elroscraft", "crystalite_shard")))));

    public static final class_1792 CRYSTALITE_LENS = register("crystalite_lens",
            new class_1792(new class_1792.class_1793().method_7889(1).method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("elroscraft", "crystalite_lens")))));

    public static final class_1792 INFUSED_LENS = register("infused_lens",
            new InfusedLensItem(new class_1792.class_1793().method_7889(1).method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("elroscraft", "infused_lens")))));

    public static final class_1792 FOCUS = register("focus",
            new FocusItem(new class_1792.class_1793().method_7889(1).method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("elroscraft", "focus")))));

    public static final class_1792 CHROMATIC_ESSENCE = register("chromatic_essence",
            new ChromaticEssenceItem(new class_1792.class_1793().method_7889(16).method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("elroscraft", "chromatic_essence")))));



    public static final class_1792 LUNAR_ANTLER = register("lunar_antler",
            new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("elroscraft", "lunar_antler")))));

    public static final class_1792 LUNAR_STAG_SPAWN_EGG = register("lunar_stag_spawn_egg",
            new class_1826(ModEntityTypes.LUNAR_STAG, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("elroscraft", "lunar_stag_spawn_egg")))));

    /**
     * These two fields are not final and stay null until registerModItems runs, so any code that
     * reads them earlier, such as TreeGrowHandler's held-item check, sees null.
     */
    public static class_1792 MEGA_BONE_MEAL ;
    public static class_1792 MEGA_UNDO;
    /**
     * Pairs name with "elroscraft" through method_60655 and registers the item under that id. The
     * result of method_10230 is returned, which each static field stores.
     */
    private static class_1792 register(String name, class_1792 item) {
        class_2960 id = class_2960.method_60655("elroscraft", name);
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }


    /**
     * Does nothing by itself; calling it only forces class initialisation, which runs the seven
     * static registrations. It leaves MEGA_BONE_MEAL and MEGA_UNDO unset.
     */
    public static void initialize() {
    }

    /**
     * Registers the two remaining items by key with method_39197 rather than through register,
     * building each key from field_41178's method_46765. This must run before either field is
     * read. MEGA_BONE_MEAL is an anonymous subclass whose method_7886 returns true for every
     * stack.
     */
    public static void registerModItems() {
        class_2960 id = class_2960.method_60655("elroscraft", "mega_bone_meal");
        class_5321<class_1792> key = class_5321.method_29179(class_7923.field_41178.method_46765(), id);

        MEGA_BONE_MEAL = new class_1792(new class_1792.class_1793().method_63686(key)) {
            @Override
            public boolean method_7886(class_1799 stack) {
                return true; // L'item brille !
            }
        };

        class_2378.method_39197(class_7923.field_41178, key, MEGA_BONE_MEAL);


        class_2960 undoId = class_2960.method_60655("elroscraft", "mega_undo");
        class_5321<class_1792> undoKey = class_5321.method_29179(class_7923.field_41178.method_46765(), undoId);

        MEGA_UNDO = new MegaUndoItem(new class_1792.class_1793().method_63686(undoKey));

        class_2378.method_39197(class_7923.field_41178, undoKey, MEGA_UNDO);
    }
}
