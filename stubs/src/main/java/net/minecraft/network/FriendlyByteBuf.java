// Stand-in for Minecraft's FriendlyByteBuf: holds a netty ByteBuf and offers the reads and writes the mod and the codecs use.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;

public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    // 7 bits per byte, high bit set while more follow.
    public FriendlyByteBuf writeVarLong(long v) { for (; (v & ~0x7FL) != 0; v >>>= 7) source.writeByte((int) (v & 0x7F) | 0x80); source.writeByte((int) v); return this; }
    public long readVarLong() {
        long v = 0;
        for (int i = 0; i < 70; i += 7) { byte b = source.readByte(); v |= (long) (b & 0x7F) << i; if (b >= 0) return v; }
        throw new RuntimeException("VarLong too big");
    }
    public FriendlyByteBuf writeVarInt(int v) { return writeVarLong(v & 0xFFFFFFFFL); }
    /**
     * Accepts up to ten bytes and keeps the low 32 bits; Minecraft rejects a VarInt longer than
     * five bytes.
     */
    public int readVarInt() { return (int) readVarLong(); }
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeLong(long v) { source.writeLong(v); return this; }
    public long readLong() { return source.readLong(); }
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeLong(pos.asLong()); }
    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
    /**
     * No length limit here; Minecraft's writeUtf and readUtf reject strings over 32767 characters.
     */
    public FriendlyByteBuf writeUtf(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); writeVarInt(b.length); source.writeBytes(b); return this; }
    public String readUtf() { byte[] b = new byte[readVarInt()]; source.readBytes(b); return new String(b, StandardCharsets.UTF_8); }
    public FriendlyByteBuf writeNbt(Tag tag) {
        try { NbtIo.writeAnyTag(tag, new ByteBufOutputStream(source)); } catch (IOException e) { throw new RuntimeException(e); }
        return this;
    }
    public Tag readNbt() {
        try { return NbtIo.readAnyTag(new ByteBufInputStream(source)); } catch (IOException e) { throw new RuntimeException(e); }
    }
}
