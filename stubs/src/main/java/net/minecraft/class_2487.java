// Stand-in for Minecraft's NbtCompound (intermediary class_2487): named values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public Object get(String key) { return values.get(key); }

    /**
     * Prints the map's key=value form, not Minecraft's SNBT text.
     */
    @Override
    public String toString() { return values.toString(); }
}
