// Stand-in for Minecraft's WriteView (intermediary class_11372): writes named values into a compound.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_11372 {
    private final class_2487 nbt;

    public class_11372(class_2487 nbt) {
        this.nbt = nbt;
    }

    public void method_71465(String key, int value) { nbt.values.put(key, value); }

    public <T> void method_71468(String key, Codec<T> codec, T value) { nbt.values.put(key, codec.encode(value)); }
}
