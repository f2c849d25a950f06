// Stand-in for Minecraft's ModelPart (intermediary class_630): its boxes, children and rotation.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_630 {
    public final List<class_5606.Cuboid> cuboids;
    private final Map<String, class_630> children;
    private final class_5603 transform;
    public float field_3654;
    public float field_3675;

    public class_630(List<class_5606.Cuboid> cuboids, Map<String, class_630> children, class_5603 transform) {
        this.cuboids = cuboids;
        this.children = children;
        this.transform = transform;
        resetTransform();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return child;
    }

    /**
     * Recurses into every child; the game's resets this part alone.
     */
    public void resetTransform() {
        field_3654 = transform.pitch();
        field_3675 = transform.yaw();
        children.values().forEach(class_630::resetTransform);
    }
}
