// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    /**
     * Keyed by item here; Minecraft keys by the stack's cooldown group.
     */
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    public boolean method_7904(class_1799 stack) { return cooldowns.containsKey(stack.method_7909()); }

    public void method_62835(class_1799 stack, int ticks) { cooldowns.put(stack.method_7909(), ticks); }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
