// Stand-in for Minecraft's EndTag: the NBT nothing, ending a compound in the binary form.
package net.minecraft.nbt;

public final class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();
    private EndTag() {}
    public byte getId() { return TAG_END; }
    public Tag copy() { return this; }
    public void write(java.io.DataOutput out) {}
    @Override public String toString() { return "END"; }
}
