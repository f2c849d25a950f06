// Stand-in for Minecraft's DefaultAttributeContainer (intermediary class_5132), with the default attributes registered
// for each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    private final Map<class_6880<class_1320>, Double> values;

    private class_5132(Map<class_6880<class_1320>, Double> values) {
        this.values = values;
    }

    public double getValue(class_6880<class_1320> attribute) {
        // Falls back to the attribute's default for a missing attribute, where Minecraft throws
        // IllegalArgumentException.
        return values.getOrDefault(attribute, attribute.comp_349().fallback());
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(values)); }
    }
}
