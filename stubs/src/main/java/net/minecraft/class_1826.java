// Stand-in for Minecraft's SpawnEggItem (intermediary class_1826): spawns its entity on the server.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<?> type, class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world instanceof class_3218 server) {
            // Always spawns beside the clicked face; Minecraft also fills spawners and spawns
            // inside blocks without collision.
            class_2338 pos = context.method_8037().method_10093(context.side());
            class_1297 entity = type.method_5883(server, class_3730.SPAWN_ITEM_USE);
            entity.setPos(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            server.method_8649(entity);
            context.stack().method_7934(1);
        }
        return class_1269.field_5812;
    }
}
