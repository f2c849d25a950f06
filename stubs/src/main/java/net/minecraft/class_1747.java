// Stand-in for Minecraft's BlockItem (intermediary class_1747): places its block on the server.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    public class_2248 getBlock() { return block; }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_45474()) pos = pos.method_10093(context.side());
        if (!world.method_8320(pos).method_45474()) return class_1269.field_5814;
        if (!world.field_9236) {
            world.method_8652(pos, block.method_9605(context), 3);
            // Always takes one item, even in creative mode, unlike Minecraft.
            context.stack().method_7934(1);
        }
        return class_1269.field_5812;
    }
}
