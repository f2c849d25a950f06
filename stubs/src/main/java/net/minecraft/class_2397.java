// Stand-in for Minecraft's LeavesBlock (intermediary class_2397).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2397 extends class_2248 {
    public class_2397(float leafParticleChance, class_2251 settings) {
        super(settings);
        // Ignores the particle chance, which Minecraft's leaves keep.
        method_9590(method_9564().method_11657(class_2741.field_12514, false));
    }

    @Override
    public abstract MapCodec<? extends class_2397> method_53969();

    protected abstract void method_67234(class_1937 world, class_2338 pos, class_5819 random);
}
