// Stand-in for Minecraft's EntityType (intermediary class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = vanilla("player", null, 0.6f, 1.8f, 1.62f);
    public static final class_1299<class_1542> ITEM = vanilla("item", null, 0.25f, 0.25f, 0.2125f);
    public static final class_1299<class_1541> TNT = vanilla("tnt", null, 0.98f, 0.98f, 0.15f);

    private final class_4049<T> factory;
    final float width;
    final float height;
    final float eyeHeight;

    private class_1299(class_4049<T> factory, float width, float height, float eyeHeight) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, float w, float h, float eye) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), new class_1299<>(factory, w, h, eye));
    }

    public T method_5883(class_1937 world, class_3730 reason) { return factory.create(this, world); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;
        private Float eyeHeight;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        /**
         * The range is ignored here; Minecraft stores it as the type's tracking range.
         */
        public class_1300<T> method_27299(int range) { return this; }

        /**
         * The key is ignored here, while Minecraft uses it for the type's translation key and loot
         * table.
         */
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, width, height, eyeHeight != null ? eyeHeight : height * 0.85f);
        }
    }
}
