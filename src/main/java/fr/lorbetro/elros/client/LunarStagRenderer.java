/*
 * Renders the LunarStag entity with LunarStagModel, using a model baked from each of the two model
 * layers, one fixed texture and the antler glow layer on top.
 */
package fr.lorbetro.elros.client;

import fr.lorbetro.elros.entity.LunarStag;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10030;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_9990;

@Environment(EnvType.CLIENT)
public class LunarStagRenderer extends class_9990<LunarStag, class_10030, LunarStagModel> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("elroscraft", "textures/entity/lunar_stag/lunar_stag.png");

    public LunarStagRenderer(class_5617.class_5618 context) {
        // The first model is baked from the adult layer and the second from the baby layer, both
        // defined in ElrosCraftClient.
        super(context,
              new LunarStagModel(context.method_32167(ElrosCraftClient.LUNAR_STAG_MODEL_LAYER)),
              new LunarStagModel(context.method_32167(ElrosCraftClient.LUNAR_STAG_BABY_MODEL_LAYER)),
              0.7f);
        // The antlers layer receives this renderer as its parent, so it draws with the same model.
        this.method_4046(new LunarStagAntlersLayer(this));
    }

    @Override
    public class_2960 method_3885(class_10030 state) {
        // Every state returns the same texture, so adult and baby share one image.
        return TEXTURE;
    }

    @Override
    public class_10030 method_55269() {
        // A new, empty state is returned on every call.
        return new class_10030();
    }

    @Override
    protected float method_55831(class_10030 state) {
        return super.method_55832(state);
    }
}
