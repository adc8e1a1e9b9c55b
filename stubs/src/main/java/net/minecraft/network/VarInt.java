// Stand-in for Minecraft's VarInt and VarLong coding: 7 bits per byte, high bit set while more follow.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public final class VarInt {
    private VarInt() {}
    public static ByteBuf write(ByteBuf buf, int value) { return writeLong(buf, value & 0xFFFFFFFFL); }
    public static int read(ByteBuf buf) { return (int) readLong(buf, 5); }
    public static ByteBuf writeLong(ByteBuf buf, long value) {
        while ((value & ~0x7FL) != 0) { buf.writeByte((int) (value & 0x7F) | 0x80); value >>>= 7; }
        buf.writeByte((int) value);
        return buf;
    }
    public static long readLong(ByteBuf buf, int maxBytes) {
        long value = 0;
        for (int i = 0; ; i++) {
            if (i >= maxBytes) throw new RuntimeException("VarInt too big");
            byte b = buf.readByte();
            value |= (long) (b & 0x7F) << (i * 7);
            if ((b & 0x80) == 0) return value;
        }
    }
}
