// Stand-in for Minecraft's AgeableMobEntityRenderer (intermediary class_9990): the baby model for a baby.
package net.minecraft;

public abstract class class_9990<T extends class_1308, S extends class_10042, M extends class_583<? super S>> extends class_927<T, S, M> {
    private final M adultModel;
    private final M babyModel;

    protected class_9990(class_5617.class_5618 context, M model, M babyModel, float shadowRadius) {
        super(context, model, shadowRadius);
        this.adultModel = model;
        this.babyModel = babyModel;
    }

    @Override
    public void render(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        field_4737 = state.baby ? babyModel : adultModel;
        super.render(state, matrices, vertexConsumers, light);
    }
}
