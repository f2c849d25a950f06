// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617).
package net.minecraft;

import java.util.function.Function;

public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    /** Bakes the model layers through the parts function the host gives. */
    record class_5618(Function<class_5601, class_630> parts) {
        public class_630 method_32167(class_5601 layer) { return parts.apply(layer); }
    }
}
