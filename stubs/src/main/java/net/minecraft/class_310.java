// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client world and player, the options, the
// renderers, the open screen, and the connection that carries payloads to the server.
package net.minecraft;

import java.util.function.Consumer;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    public class_437 field_1755;
    public Consumer<class_8710> connection;
    private final class_1041 window = new class_1041(640, 360);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }
}
