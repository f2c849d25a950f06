// Stand-in for Minecraft's SaplingBlock (intermediary class_2473).
package net.minecraft;

/**
 * Has no stage property, unlike Minecraft's saplings.
 */
public class class_2473 extends class_2248 {
    private final class_8813 generator;

    public class_2473(class_8813 generator, class_2251 settings) {
        super(settings);
        this.generator = generator;
    }

    public class_8813 generator() { return generator; }
}
