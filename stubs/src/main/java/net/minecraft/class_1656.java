// Stand-in for Minecraft's PlayerAbilities (intermediary class_1656): whether the player may change the world.
package net.minecraft;

public class class_1656 {
    /** False in adventure and spectator mode. */
    public boolean field_7476 = true;
}
