// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, cooldowns, abilities and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    private final class_1656 abilities = new class_1656();
    public final List<Message> messages = new ArrayList<>();

    public record Message(class_2561 text, boolean overlay) {
    }

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public class_1661 method_31548() { return inventory; }

    public class_1796 method_7357() { return cooldowns; }

    public class_1656 method_31549() { return abilities; }

    @Override
    public class_1799 method_6047() { return inventory.method_5438(inventory.selectedSlot); }

    /**
     * Off hand is slot 36 here; Minecraft uses 40.
     */
    @Override
    public class_1799 method_6079() { return inventory.method_5438(class_1661.OFF_HAND); }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        inventory.setStack(hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFF_HAND, stack);
    }

    /**
     * Only appended to messages here, whereas Minecraft displays it, above the hotbar when overlay
     * is true.
     */
    public void method_7353(class_2561 text, boolean overlay) { messages.add(new Message(text, overlay)); }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.tick();
    }
}
