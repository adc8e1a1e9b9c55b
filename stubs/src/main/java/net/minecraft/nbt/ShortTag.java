// Stand-in for Minecraft's ShortTag: one NBT short.
package net.minecraft.nbt;

public final class ShortTag extends NumericTag {
    private ShortTag(short v) { super(TAG_SHORT, v); }
    public static ShortTag valueOf(short v) { return new ShortTag(v); }
}
