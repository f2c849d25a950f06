// Stand-in for Minecraft's ReadView (intermediary class_11368): reads named values from a compound.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public class class_11368 {
    private final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    public int method_71424(String key, int fallback) {
        return nbt.values.get(key) instanceof Number n ? n.intValue() : fallback;
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return nbt.contains(key) ? Optional.of(codec.decode(nbt.get(key))) : Optional.empty();
    }
}
