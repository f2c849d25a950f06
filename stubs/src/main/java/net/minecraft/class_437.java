// Stand-in for Minecraft's Screen (intermediary class_437).
package net.minecraft;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /**
     * Unlike Minecraft's, this never calls the screen's own init hook.
     */
    public void init(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.field_1772;
    }

    public boolean method_25421() { return true; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }

    public void method_25419() { class_310.method_1551().method_1507(null); }
}
