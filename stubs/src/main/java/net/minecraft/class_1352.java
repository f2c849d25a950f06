// Stand-in for Minecraft's Goal (intermediary class_1352).
package net.minecraft;

public abstract class class_1352 {
}
