// Stand-in for Minecraft's GlowLichenBlock (intermediary class_5777).
package net.minecraft;

public class class_5777 extends class_5778 {
    public class_5777(class_2251 settings) {
        super(settings);
    }
}
