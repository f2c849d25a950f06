// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public boolean method_7886(class_1799 stack) { return false; }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
    }

    public int getMaxCount() { return settings.maxCount; }

    @Override
    public class_1792 method_8389() { return this; }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Ignores the key, though Minecraft's item settings keep it and item construction fails
         * without one.
         */
        public class_1793 method_63686(class_5321<class_1792> key) { return this; }
    }

    public static class class_9635 {
        public static final class_9635 DEFAULT = new class_9635();
    }
}
