// Stand-in for Minecraft's PillarBlock (intermediary class_2465).
package net.minecraft;

public class class_2465 extends class_2248 {
    public class_2465(class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11052));
    }

    @Override
    public class_2680 method_9605(class_1838 context) {
        return method_9564().method_11657(class_2741.field_12496, context.side().method_10166());
    }
}
