// Stand-in for Minecraft's Block (intermediary class_2248).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 {
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);

    private class_2680 defaultState = new class_2680(this, java.util.Map.of());

    public class_2248(class_2251 settings) {
        super(settings);
    }

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public final class_2680 method_9564() { return defaultState; }

    /** The state to place from the placement context (in the game an ItemPlacementContext). */
    public class_2680 method_9605(class_1838 context) { return method_9564(); }

    @Override
    public MapCodec<? extends class_2248> method_53969() { return CODEC; }

    /**
     * Only returns the state here, while Minecraft's version also spawns break particles and emits
     * a game event.
     */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }

    @Override
    public class_1792 method_8389() { return class_1747.BLOCK_ITEMS.get(this); }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
