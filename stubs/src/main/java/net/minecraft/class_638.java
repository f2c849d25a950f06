// Stand-in for Minecraft's ClientWorld (intermediary class_638): shows its server world's blocks.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_3218 server) {
        super(true, server.method_8597(), server);
    }
}
