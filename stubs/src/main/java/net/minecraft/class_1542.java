// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a player next to it picks it up once its delay ends.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        setPos(x, y, z);
        this.stack = stack;
    }

    public class_1799 getStack() { return stack; }

    public void method_6988() { pickupDelay = 10; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (pickupDelay > 0) {
            pickupDelay--;
            return;
        }
        // Unlike Minecraft, this runs on clients too and grows the box by 1 vertically, not 0.5.
        for (class_1297 entity : method_37908().entities()) {
            if (entity instanceof class_1657 player && player.method_5829().method_1014(1).intersects(method_5829())
                    && player.method_31548().insertStack(stack)) {
                discard();
                return;
            }
        }
    }
}
