// Stand-in for Minecraft's AnimalEntity (intermediary class_1429).
package net.minecraft;

public abstract class class_1429 extends class_1296 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_61457() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 10).method_26868(class_5134.field_23719, 0.7)
                .method_26868(class_5134.field_49079, 10);
    }

    public abstract boolean method_6481(class_1799 stack);

    /** Animals spawn naturally on grass. */
    public static boolean method_20663(class_1299<? extends class_1429> type, class_5425 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        // Only the block below is checked; Minecraft also requires a valid light level.
        return world.method_8320(pos.method_10074()).method_27852(class_2246.field_10219);
    }
}
