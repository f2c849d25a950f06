// Stand-in for Minecraft's SpriteBillboardParticle (intermediary class_4003): a sized particle drawn from a sprite.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    protected float field_17867 = 0.1f;
    private class_2960 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    public void method_18140(class_4002 sprites) { sprite = sprites.method_18139(class_5819.method_43049(field_3866)); }

    public class_2960 getSprite() { return sprite; }

    public float getSize() { return field_17867; }
}
