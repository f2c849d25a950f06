// Stand-in for Minecraft's EntityModel (intermediary class_583).
package net.minecraft;

import java.util.function.Function;

public abstract class class_583<S extends class_10017> {
    private final class_630 root;

    /**
     * Drops the layer factory, which the game keeps.
     */
    protected class_583(class_630 root, Function<class_2960, class_1921> layerFactory) {
        this.root = root;
    }

    public class_630 getRoot() { return root; }

    public void method_2819(S state) { root.resetTransform(); }
}
