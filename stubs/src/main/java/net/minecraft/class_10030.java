// Stand-in for Minecraft's GoatEntityRenderState (intermediary class_10030).
package net.minecraft;

public class class_10030 extends class_10042 {
}
