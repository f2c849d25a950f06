/*
 * Animates the shard held by a ritual pedestal while a ritual is active. The shard floats, spins,
 * tilts and pulses above the socle. Every motion comes from world game time plus partialTick, so
 * all pedestals stay in step and move smoothly between ticks. The pulse amplitude grows with
 * getRitualProgress(). The item is drawn with the item renderer taken from the context, using the
 * pedestal's own light and overlay.
 */
package fr.lorbetro.elros.client;

import fr.lorbetro.elros.block.entity.RitualPedestalBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

/**
 * Flottement + rotation + pulsation du Fragment au-dessus du socle pendant un rituel.
 * La pulsation s'amplifie avec la progression du rituel.
 */
@Environment(EnvType.CLIENT)
public class RitualPedestalRenderer implements class_827<RitualPedestalBlockEntity> {

    private final class_918 itemRenderer;

    public RitualPedestalRenderer(class_5614.class_5615 context) {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(RitualPedestalBlockEntity pedestal, float partialTick,
                            class_4587 pose, class_4597 buffer, int packedLight,
                            int packedOverlay, class_243 cameraPos) {
        // ── Garde-fous : rien à afficher si pas de rituel ou pas de fragment ──
        if (!pedestal.isRitualActive()) return;

        class_1799 shard = pedestal.getLevitatingShard();
        // An empty stack means there is nothing to float, even during a ritual.
        if (shard.method_7960()) return;

        float progress = pedestal.getRitualProgress();
        // With no world the time falls back to 0, so the animation holds at its start pose apart
        // from partialTick.
        long  gameTime = pedestal.method_10997() != null ? pedestal.method_10997().method_8510() : 0L;
        float elapsed  = gameTime + partialTick; // temps fluide entre ticks

        // 4 degrees per tick is a full turn every 90 ticks.
        float spin  = elapsed * 4.0f;                                                   // rotation
        // 0.1 rad per tick gives a period of about 63 ticks, with a rise and fall of ±0.06 blocks.
        float bob   = (float) Math.sin(elapsed * 0.1) * 0.06f;                         // flottement
        // With progress 0 the scale stays 1; at progress 1 it swings between 0.85 and 1.15, at
        // about 10 ticks per cycle.
        float pulse = 1.0f + 0.15f * progress * (float) Math.sin(elapsed * 0.6);       // pulsation

        pose.method_22903();

        // Translation : centre du bloc + hauteur flottante
        pose.method_22904(0.5, 1.15 + bob, 0.5);
        pose.method_22907(class_7833.field_40716.rotationDegrees(spin));    // axe Y : rotation horizontale
        // The transforms are applied in order: lift, spin around Y, then tilt, so the tilt turns
        // with the spin and the scale acts about the shard's own centre.
        pose.method_22907(class_7833.field_40714.rotationDegrees(15.0f));   // axe X : légère inclinaison
        pose.method_22905(pulse, pulse, pulse);

        itemRenderer.method_23178(shard, class_811.field_4318, packedLight, packedOverlay,
                pose, buffer, pedestal.method_10997(), (int) pedestal.method_11016().method_10063());

        pose.method_22909();
    }
}
