// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): a growable byte buffer.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readIndex;

    public void writeLong(long value) {
        if (bytes.remaining() < 8) bytes = ByteBuffer.allocate(bytes.capacity() * 2).put(bytes.flip());
        bytes.putLong(value);
    }

    public long readLong() {
        // Unwritten bytes read as zeros, where Netty's buffer throws.
        long value = bytes.getLong(readIndex);
        readIndex += 8;
        return value;
    }
}
