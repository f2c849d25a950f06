// Stand-in for Minecraft's Window (intermediary class_1041).
package net.minecraft;

public record class_1041(int method_4486, int method_4502) {
}
