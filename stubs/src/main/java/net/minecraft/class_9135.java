// Stand-in for Minecraft's PacketCodecs (intermediary class_9135).
package net.minecraft;

/**
 * The int codec here writes each value as a long and narrows it back on reading, where Minecraft's
 * writes a four-byte int.
 */
public class class_9135 {
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.of((buf, v) -> buf.writeLong(v), buf -> (int) buf.readLong());
    public static final class_9139<class_9129, Long> field_48551 = class_9139.of(class_9129::writeLong, class_9129::readLong);
}
