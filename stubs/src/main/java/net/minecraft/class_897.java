// Stand-in for Minecraft's EntityRenderer (intermediary class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected final float shadowRadius;

    protected class_897(class_5617.class_5618 context, float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public abstract S method_55269();

    public void updateRenderState(T entity, S state) {
    }

    public abstract void render(S state, class_4587 matrices, class_4597 vertexConsumers, int light);

    protected float method_55831(S state) { return shadowRadius; }

    /** What the game does for each entity in a frame: fills a fresh render state from it, then renders that state. */
    @SuppressWarnings("unchecked")
    public final void draw(class_1297 entity, class_4587 matrices, class_4597 vertexConsumers) {
        S state = method_55269();
        updateRenderState((T) entity, state);
        render(state, matrices, vertexConsumers, 0xF000F0);
    }
}
