// Stand-in for Minecraft's Inventory: a player's main, armour and offhand slots.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY), armor = NonNullList.withSize(4, ItemStack.EMPTY), offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }
    // Puts as much of the stack as fits onto stacks of the same item, then into empty slots; true when any of it went in.
    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        // Unlike vanilla, merging scans slots in order, without first trying the selected hotbar
        // slot and the offhand.
        for (int pass = 0; pass < 2; pass++) for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack here = items.get(i);
            if (pass == 0 ? here.isEmpty() || !ItemStack.isSameItemSameComponents(here, stack) : !here.isEmpty()) continue;
            int n = Math.min(stack.getCount(), stack.getMaxStackSize() - here.getCount());
            if (pass == 0) { here.grow(Math.max(n, 0)); stack.shrink(Math.max(n, 0)); } else items.set(i, stack.split(n));
        }
        if (before > 0 && stack.getCount() == before && player.hasInfiniteMaterials()) { stack.setCount(0); return true; }
        return stack.getCount() < before;
    }
    @Override public int getContainerSize() { return 41; }
    @Override public boolean isEmpty() { return compartments.stream().allMatch(c -> c.stream().allMatch(ItemStack::isEmpty)); }
    @Override public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> c : compartments) { if (slot < c.size()) return slot >= 0 ? c.get(slot) : ItemStack.EMPTY; slot -= c.size(); }
        return ItemStack.EMPTY;
    }
    @Override public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> c : compartments) { if (slot < c.size()) { if (slot >= 0) c.set(slot, stack); return; } slot -= c.size(); }
    }
    @Override public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }
    /**
     * Does nothing here; vanilla counts changes.
     */
    @Override public void setChanged() {}
    /**
     * Only the owning player counts here; vanilla accepts any player within eight blocks.
     */
    @Override public boolean stillValid(Player player) { return player == this.player && !player.isRemoved(); }
}
