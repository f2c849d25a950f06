/*
 * A short-lived, bluish-white sprite particle that fades out and pulses in size. The constructor
 * sets a 20-tick life and the starting look, and keeps the velocity it was given. Each tick,
 * method_3070 runs the base update first and then recomputes alpha and size from the elapsed
 * ticks. Provider builds instances and attaches the registered sprite set.
 */
package fr.lorbetro.elros.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Particule lumineuse autour d'une lentille, qui s'estompe et pulse pendant sa courte vie.
 */
@Environment(EnvType.CLIENT)
public class LensGlowParticle extends class_4003 {

    protected LensGlowParticle(class_638 level, double x, double y, double z,
                                double vx, double vy, double vz) {
        super(level, x, y, z, vx, vy, vz);

        // Durée de vie courte
        this.field_3847 = 20; // 1 seconde

        // The starting alpha, which matches the 0.8 factor in the fade formula, so the fade begins
        // without a jump.
        this.field_3841 = 0.8f;   // légèrement transparent
        this.field_17867 = 0.15f; // assez grand pour être visible mais discret
        this.field_3861 = 0.75f;  // teinte bleu-blanc
        this.field_3842 = 0.9f;
        this.field_3859 = 1.0f;
        this.field_3862 = false;

        // Sets the velocity to exactly the spawn arguments, replacing whatever the superclass
        // constructor put there.
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
    }

    @Override
    public void method_3070() {
        // The base update runs first, so the fade and the pulse use the tick count it has just
        // advanced.
        super.method_3070();
        // Fondu sortant
        this.field_3841 = (float) (this.field_3847 - this.field_3866) / this.field_3847 * 0.8f;
        // Légère pulsation de taille
        this.field_17867 = 0.15f + 0.05f * (float) Math.sin(this.field_3866 * 0.3);
    }

    @Override
    public class_3999 method_18122() {
        // This render type is chosen so that the changing alpha is used when drawing.
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Provider implements class_707<class_2400> {
        private final class_4002 sprites;

        public Provider(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level,
                                      double x, double y, double z,
                                      double vx, double vy, double vz) {
            LensGlowParticle p = new LensGlowParticle(level, x, y, z, vx, vy, vz);
            // The sprite set must be attached here, because the particle is drawn from it.
            p.method_18140(sprites);
            return p;
        }
    }
}
