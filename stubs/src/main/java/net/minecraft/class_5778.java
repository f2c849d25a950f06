// Stand-in for Minecraft's MultifaceGrowthBlock (intermediary class_5778): one boolean property a face.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_5778 extends class_2248 {
    private static final Map<class_2350, class_2746> FACES = new EnumMap<>(class_2350.class);

    static {
        for (class_2350 dir : class_2350.values()) FACES.put(dir, new class_2746(dir.name()));
    }

    public class_5778(class_2251 settings) {
        super(settings);
        for (class_2746 face : FACES.values()) method_9590(method_9564().method_11657(face, false));
    }

    public static class_2746 method_33374(class_2350 dir) { return FACES.get(dir); }
}
