// Stand-in for Minecraft's IntTag: one NBT int.
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private IntTag(int v) { super(TAG_INT, v); }
    public static IntTag valueOf(int v) { return new IntTag(v); }
}
