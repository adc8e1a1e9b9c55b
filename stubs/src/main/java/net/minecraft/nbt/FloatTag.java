// Stand-in for Minecraft's FloatTag: one NBT float.
package net.minecraft.nbt;

public final class FloatTag extends NumericTag {
    private FloatTag(float v) { super(TAG_FLOAT, v); }
    public static FloatTag valueOf(float v) { return new FloatTag(v); }
}
