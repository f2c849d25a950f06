// Stand-in for Minecraft's SpecialCraftingRecipe (intermediary class_1852).
package net.minecraft;

public abstract class class_1852 {
    private final class_7710 category;

    public class_1852(class_7710 category) {
        this.category = category;
    }

    public abstract boolean method_8115(class_9695 input, class_1937 world);

    public abstract class_1799 method_8116(class_9695 input, class_7225.class_7874 registries);

    public abstract class_1865<?> method_8119();
}
