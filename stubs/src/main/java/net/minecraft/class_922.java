// Stand-in for Minecraft's LivingEntityRenderer (intermediary class_922): sets the model's angles from the state,
// draws it with its texture, then its feature renderers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>>
        extends class_897<T, S> implements class_3883<S, M> {
    protected M field_4737;
    private final List<class_3887<S, M>> features = new ArrayList<>();

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, shadowRadius);
        this.field_4737 = model;
    }

    @Override
    public M method_4038() { return field_4737; }

    public final boolean method_4046(class_3887<S, M> feature) { return features.add(feature); }

    public abstract class_2960 method_3885(S state);

    @Override
    public void updateRenderState(T entity, S state) {
        state.field_53447 = entity.headYaw - entity.bodyYaw;
        state.field_53448 = entity.pitch;
        state.field_53450 = entity.limbPos;
        state.field_53451 = entity.limbSpeed;
        state.baby = entity instanceof class_1296 passive && passive.baby;
    }

    @Override
    public void render(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        field_4737.method_2819(state);
        // Records one draw without the game's matrix transforms, overlay or visibility checks.
        vertexConsumers.draws.add(new class_4597.ModelDraw(class_1921.method_23578(method_3885(state)), field_4737));
        for (class_3887<S, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, state, state.field_53447, state.field_53448);
        }
    }

    protected float method_55832(class_10042 state) {
        return state.baby ? shadowRadius * 0.5f : shadowRadius;
    }
}
