// Stand-in for TerraBlender's ParameterUtils: the climate spans the mod names, and a builder that gives one point for
// each combination of the values given.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_6544;

public final class ParameterUtils {
    /**
     * Takes a's min and b's max without checking their order, while Minecraft's
     * Climate.Parameter.span throws when the first span starts above where the second ends.
     */
    private static class_6544.class_6546 span(class_6544.class_6546 a, class_6544.class_6546 b) {
        return new class_6544.class_6546(a.min(), b.max());
    }

    public enum Temperature {
        COOL(-0.45f, -0.15f), WARM(0.2f, 0.55f);

        final class_6544.class_6546 range;

        Temperature(float min, float max) { range = new class_6544.class_6546(min, max); }

        public static class_6544.class_6546 span(Temperature a, Temperature b) { return ParameterUtils.span(a.range, b.range); }
    }

    public enum Humidity {
        NEUTRAL(-0.1f, 0.1f), WET(0.1f, 0.3f);

        final class_6544.class_6546 range;

        Humidity(float min, float max) { range = new class_6544.class_6546(min, max); }

        public static class_6544.class_6546 span(Humidity a, Humidity b) { return ParameterUtils.span(a.range, b.range); }
    }

    public enum Continentalness {
        INLAND(-0.11f, 0.55f), FAR_INLAND(0.3f, 1f);

        final class_6544.class_6546 range;

        Continentalness(float min, float max) { range = new class_6544.class_6546(min, max); }

        public static class_6544.class_6546 span(Continentalness a, Continentalness b) { return ParameterUtils.span(a.range, b.range); }
    }

    public enum Erosion {
        EROSION_1(-0.78f, -0.375f), EROSION_2(-0.375f, -0.2225f), EROSION_3(-0.2225f, 0.05f);

        final class_6544.class_6546 range;

        Erosion(float min, float max) { range = new class_6544.class_6546(min, max); }
    }

    public enum Depth {
        /**
         * Only SURFACE here, whereas TerraBlender's Depth also has UNDERGROUND, FLOOR and
         * FULL_RANGE.
         */
        SURFACE(0f, 0f);

        final class_6544.class_6546 range;

        Depth(float min, float max) { range = new class_6544.class_6546(min, max); }
    }

    public enum Weirdness {
        MID_SLICE_NORMAL_ASCENDING(-1f, -0.93333f), MID_SLICE_NORMAL_DESCENDING(-0.4f, -0.26667f);

        final class_6544.class_6546 range;

        Weirdness(float min, float max) { range = new class_6544.class_6546(min, max); }
    }

    public static class ParameterPointListBuilder {
        private final List<List<class_6544.class_6546>> axes = new ArrayList<>(List.of(new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));

        public ParameterPointListBuilder temperature(class_6544.class_6546... values) { return add(0, List.of(values)); }

        public ParameterPointListBuilder humidity(class_6544.class_6546... values) { return add(1, List.of(values)); }

        public ParameterPointListBuilder continentalness(class_6544.class_6546... values) { return add(2, List.of(values)); }

        public ParameterPointListBuilder erosion(Erosion... values) {
            return add(3, java.util.Arrays.stream(values).map(v -> v.range).toList());
        }

        public ParameterPointListBuilder depth(Depth... values) {
            return add(4, java.util.Arrays.stream(values).map(v -> v.range).toList());
        }

        public ParameterPointListBuilder weirdness(Weirdness... values) {
            return add(5, java.util.Arrays.stream(values).map(v -> v.range).toList());
        }

        private ParameterPointListBuilder add(int axis, List<class_6544.class_6546> values) {
            axes.get(axis).addAll(values);
            return this;
        }

        public List<class_6544.class_4762> build() {
            List<class_6544.class_4762> points = new ArrayList<>();
            for (var t : axes.get(0)) for (var h : axes.get(1)) for (var c : axes.get(2))
                for (var e : axes.get(3)) for (var d : axes.get(4)) for (var w : axes.get(5))
                    points.add(new class_6544.class_4762(t, h, c, e, d, w, 0f));
            return points;
        }
    }
}
