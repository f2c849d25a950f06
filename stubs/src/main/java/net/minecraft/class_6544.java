// Stand-in for Minecraft's MultiNoiseUtil (intermediary class_6544).
package net.minecraft;

public class class_6544 {
    /**
     * Bounds are floats here; the game quantizes them to longs.
     */
    public record class_6546(float min, float max) {
    }

    public record class_4762(class_6546 temperature, class_6546 humidity, class_6546 continentalness, class_6546 erosion,
            class_6546 depth, class_6546 weirdness, float offset) {
    }
}
