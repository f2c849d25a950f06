// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots and the off hand.
package net.minecraft;

public class class_1661 {
    public static final int OFF_HAND = 36;

    private final class_1799[] stacks = new class_1799[37];
    public int selectedSlot;

    public class_1661() {
        java.util.Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() { return stacks.length; }

    public class_1799 method_5438(int slot) { return stacks[slot]; }

    public void setStack(int slot, class_1799 stack) { stacks[slot] = stack; }

    /** Merges into a stack of the same item, then into the first empty main slot. */
    public boolean insertStack(class_1799 stack) {
        for (int i = 0; i < stacks.length && !stack.method_7960(); i++) {
            if (!stacks[i].method_7960() && stacks[i].canStackWith(stack)) {
                int moved = Math.min(stack.getCount(), stack.method_7909().getMaxCount() - stacks[i].getCount());
                stacks[i].setCount(stacks[i].getCount() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < OFF_HAND && !stack.method_7960(); i++) {
            if (stacks[i].method_7960()) {
                stacks[i] = stack.method_7972();
                stack.setCount(0);
            }
        }
        return stack.method_7960();
    }
}
