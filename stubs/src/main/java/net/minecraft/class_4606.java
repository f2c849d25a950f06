// Stand-in for Minecraft's EyesFeatureRenderer (intermediary class_4606): draws the context model in its eyes layer.
package net.minecraft;

public abstract class class_4606<S extends class_10017, M extends class_583<S>> extends class_3887<S, M> {
    protected class_4606(class_3883<S, M> context) {
        super(context);
    }

    public abstract class_1921 method_23193();

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, S state, float limbAngle, float limbDistance) {
        vertexConsumers.draws.add(new class_4597.ModelDraw(method_23193(), getContextModel()));
    }
}
