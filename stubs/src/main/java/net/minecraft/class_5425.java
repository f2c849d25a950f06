// Stand-in for Minecraft's ServerWorldAccess (intermediary class_5425).
package net.minecraft;

public interface class_5425 {
    class_2680 method_8320(class_2338 pos);

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_22347(class_2338 pos);
}
