// Stand-in for Minecraft's Particle (intermediary class_703): position, velocity, colour, alpha and age.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    protected double x;
    protected double y;
    protected double z;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected int field_3866;
    protected int field_3847;
    protected float field_3861 = 1;
    protected float field_3842 = 1;
    protected float field_3859 = 1;
    protected float field_3841 = 1;
    protected boolean field_3862 = true;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
        // The game randomizes the lifetime and jitters the given velocity here.
        this.field_3847 = 20;
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) {
            dead = true;
            return;
        }
        // Moves with no gravity, drag or collision, unlike the game.
        x += field_3852;
        y += field_3869;
        z += field_3850;
    }

    public boolean isAlive() { return !dead; }

    public float getAlpha() { return field_3841; }

    public abstract class_3999 method_18122();
}
