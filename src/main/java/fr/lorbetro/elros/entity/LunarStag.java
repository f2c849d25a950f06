/*
 * Defines a passive, breedable creature whose attribute builder, spawn check and offspring factory
 * are used by ModEntityTypes. The attribute builder and spawn predicate are registered there, and
 * breeding creates a fresh instance through the registered LUNAR_STAG type. Its item test,
 * method_6481, is also the item test of the goal at priority 3.
 */
package fr.lorbetro.elros.entity;

import fr.lorbetro.elros.block.ModBlocks;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1353;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1391;
import net.minecraft.class_1394;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Lunar Stag — a passive animal. Tempted by Glimmercap and Frostbell,
 * breeds, follows its parents and looks at nearby players.
 */
public class LunarStag extends class_1429 {

    public LunarStag(class_1299<? extends LunarStag> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        // Starts from the superclass's base builder and overrides three attributes;
        // ModEntityTypes.initialize registers the result as the default attributes, so values set
        // here reach the entity only through that registration.
        return class_1429.method_61457()
                .method_26868(class_5134.field_23716, 14.0)
                .method_26868(class_5134.field_23719, 0.22F)
                .method_26868(class_5134.field_49079, 6.0);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new class_1374(this, 1.5));
        field_6201.method_6277(2, new class_1341(this, 1.0));
        // Passes method_6481 as this goal's item test, so changing the accepted items below also
        // changes which stacks this goal reacts to.
        field_6201.method_6277(3, new class_1391(this, 1.15, this::method_6481, false));
        field_6201.method_6277(4, new class_1353(this, 1.1));
        field_6201.method_6277(5, new class_1394(this, 1.0));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        field_6201.method_6277(7, new class_1376(this));
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        // Compares against the item form of each block (method_8389), so a stack of either
        // Glimmercap or Frostbell passes and any other stack fails.
        return stack.method_31574(ModBlocks.GLIMMERCAP.method_8389()) || stack.method_31574(ModBlocks.FROSTBELL.method_8389());
    }

    @Nullable
    public LunarStag getBreedOffspring(class_3218 level, class_1296 partner) {
        // Ignores the partner and builds a new instance from the registered type; the result is
        // marked nullable, so callers must allow for no offspring.
        return ModEntityTypes.LUNAR_STAG.method_5883(level, class_3730.field_16466);
    }

    public static boolean checkSpawnRules(class_1299<LunarStag> type, class_5425 level,
            class_3730 reason, class_2338 pos, class_5819 random) {
        // Delegates entirely to the superclass's static check; ModEntityTypes passes this method
        // as the spawn predicate, so any extra spawn conditions belong here.
        return class_1429.method_20663(type, level, reason, pos, random);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 partner) {
        // Forwards the overridden hook to getBreedOffspring, and a null from there passes straight
        // through.
        return getBreedOffspring(level, partner);
    }
}
