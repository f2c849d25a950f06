// Stand-in for Minecraft's AbstractBlock (intermediary class_4970) with its Settings.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 implements class_1935 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return fields -> factory.apply(class_2251.method_9637());
    }

    public abstract MapCodec<? extends class_2248> method_53969();

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public String method_63499() {
        class_2960 id = settings.key.method_29177();
        return "block." + id.method_12836() + "." + id.method_12832();
    }

    public class_2251 settings() { return settings; }

    public enum class_2250 { field_10656, field_10655 }

    public interface class_4973 {
        boolean test(class_2680 state, class_1937 world, class_2338 pos);
    }

    public static class class_2251 {
        class_5321<class_2248> key;
        float hardness;
        float resistance;
        boolean replaceable;
        boolean collidable = true;
        boolean air;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }

        public class_2251 method_9618() { return method_9632(0f); }

        public class_2251 method_51371() {
            replaceable = true;
            return this;
        }

        public class_2251 method_9634() {
            collidable = false;
            return this;
        }

        /** Marks the air block. */
        public class_2251 air() {
            // Also sets replaceable and no collision, which Minecraft's air() leaves to separate
            // calls.
            air = true;
            return method_51371().method_9634();
        }

        public float hardness() { return hardness; }

        public boolean collidable() { return collidable; }

        /**
         * From here down each setter ignores its argument and returns the settings unchanged,
         * whereas Minecraft records the value.
         */
        public class_2251 method_31710(class_3620 color) { return this; }

        public class_2251 method_22488() { return this; }

        public class_2251 method_9626(class_2498 sounds) { return this; }

        public class_2251 method_50012(class_3619 behavior) { return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }

        public class_2251 method_29292() { return this; }

        public class_2251 method_26245(class_4973 predicate) { return this; }

        public class_2251 method_26243(class_4973 predicate) { return this; }

        public class_2251 method_9640() { return this; }

        public class_2251 method_49229(class_2250 offset) { return this; }
    }
}
