// Stand-in for Minecraft's DataSlot: one synced int that remembers whether it changed.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    private int prevValue;
    public abstract int get();
    public abstract void set(int value);
    public boolean checkAndClearUpdateFlag() { int value = get(); boolean changed = value != prevValue; prevValue = value; return changed; }
}
