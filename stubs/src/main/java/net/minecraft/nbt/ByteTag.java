// Stand-in for Minecraft's ByteTag: one NBT byte, also used for booleans.
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private ByteTag(byte v) { super(TAG_BYTE, v); }
    public static ByteTag valueOf(boolean b) { return valueOf((byte) (b ? 1 : 0)); }
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
}
