// Stand-in for Minecraft's DefaultFeatureConfig (intermediary class_3111).
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_3111 {
    public static final class_3111 field_24894 = new class_3111();
    public static final Codec<class_3111> field_24893 = Codec.of(config -> java.util.Map.of(), data -> field_24894);
}
