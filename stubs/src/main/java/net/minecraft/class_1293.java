// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293).
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final boolean ambient;

    /**
     * Drops amplifier, particles and icon; Minecraft's StatusEffectInstance keeps all three.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
        this.type = type;
        this.duration = duration;
        this.ambient = ambient;
    }

    public class_6880<class_1291> type() { return type; }

    public int getDuration() { return duration; }

    public boolean isAmbient() { return ambient; }

    void tick() { duration--; }
}
