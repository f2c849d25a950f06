// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and its data components.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    /**
     * Encodes only id and count; Minecraft's codec also saves the components.
     */
    public static final Codec<class_1799> field_24671 = Codec.of(
            stack -> Map.of("id", class_7923.field_41178.method_10221(stack.item).toString(), "count", stack.count),
            data -> {
                Map<?, ?> map = (Map<?, ?>) data;
                return new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654((String) map.get("id"))),
                        ((Number) map.get("count")).intValue());
            });

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /**
     * Gives null for an empty stack, where Minecraft returns air.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }

    public boolean method_7960() { return item == null || count <= 0; }

    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }

    public int getCount() { return method_7960() ? 0 : count; }

    public void method_7934(int amount) { count -= amount; }

    public void setCount(int count) { this.count = count; }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_7972() { return method_46651(count); }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) { return (T) components.remove(type); }

    /** Same item and the same components, as when stacks merge. */
    public boolean canStackWith(class_1799 other) {
        return item == other.item && components.equals(other.components);
    }
}
