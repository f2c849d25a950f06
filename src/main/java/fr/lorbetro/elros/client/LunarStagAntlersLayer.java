/*
 * Adds a render layer to the Lunar Stag that draws the model with a render type built from the
 * antler glow texture, and skips that drawing unless isNight returns true.
 */
package fr.lorbetro.elros.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10030;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4606;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class LunarStagAntlersLayer extends class_4606<class_10030, LunarStagModel> {

    private static final class_1921 ANTLERS_GLOW = class_1921.method_23026(
            class_2960.method_60655("elroscraft", "textures/entity/lunar_stag/lunar_stag_antlers_glow.png"));

    public LunarStagAntlersLayer(class_3883<class_10030, LunarStagModel> parent) {
        super(parent);
    }

    @Override
    public class_1921 method_23193() {
        return ANTLERS_GLOW;
    }

    @Override
    public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight, class_10030 state,
                             float yRot, float xRot) {
        // When isNight is false, nothing is drawn for this layer, so the glow only appears during
        // the time window checked below.
        if (!isNight()) return;
        super.method_4199(poseStack, buffer, packedLight, state, yRot, xRot);
    }

    private static boolean isNight() {
        class_638 level = class_310.method_1551().field_1687;
        if (level == null) return false;
        // World time is reduced modulo 24000. For example, 37000 becomes 13000, which counts as
        // night; no world means false.
        long dayTime = level.method_8532() % 24000L;
        return dayTime >= 13000L && dayTime <= 23000L;
    }
}
