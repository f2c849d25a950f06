// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health from its default attributes, status effects
// that count down, the items in its hands, and the look and limb values its render state reads.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    public float headYaw;
    public float bodyYaw;
    public float limbPos;
    public float limbSpeed;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = class_5132.DEFAULTS.get(type);
        this.health = attributes != null ? (float) attributes.getValue(class_5134.field_23716) : 20;
    }

    public class_5132 getAttributes() { return attributes; }

    public float getHealth() { return health; }

    public class_1799 method_6047() { return mainHand; }

    public class_1799 method_6079() { return offHand; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack;
    }

    /**
     * Replaces any effect of the same type outright; Minecraft merges with or upgrades the
     * existing instance.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.type().comp_349(), effect);
        return true;
    }

    public Map<class_1291, class_1293> getEffects() { return effects; }

    @Override
    public boolean method_5863() { return !isRemoved(); }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Subtracts the full amount with no armor, invulnerability or death handling, unlike
        // Minecraft.
        health -= amount;
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().forEach(class_1293::tick);
        effects.values().removeIf(e -> e.getDuration() <= 0);
    }
}
