// Stand-in for Minecraft's AbstractContainerMenu: slots and tracked data slots, with shift-click moves and data sync to a synchronizer.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    @Nullable private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;
    @Nullable private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected DataSlot addDataSlot(DataSlot slot) { dataSlots.add(slot); return slot; }
    public Slot getSlot(int index) { return slots.get(index); }
    public void setItem(int slot, int stateId, ItemStack stack) { getSlot(slot).set(stack); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public void setData(int id, int value) { if (id >= 0 && id < dataSlots.size()) dataSlots.get(id).set(value); }

    public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; sendAllDataToRemote(); }
    public void broadcastChanges() {
        for (int i = 0; i < dataSlots.size(); i++) {
            DataSlot slot = dataSlots.get(i);
            if (slot.checkAndClearUpdateFlag() && synchronizer != null) synchronizer.sendDataChange(this, i, slot.get());
        }
    }
    public void sendAllDataToRemote() {
        for (int i = 0; i < dataSlots.size(); i++) {
            DataSlot slot = dataSlots.get(i);
            slot.checkAndClearUpdateFlag();
            if (synchronizer != null) synchronizer.sendDataChange(this, i, slot.get());
        }
    }

    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    public void removed(Player player) {
        if (!carried.isEmpty()) { player.getInventory().placeItemBackInInventory(carried); carried = ItemStack.EMPTY; }
    }
    public boolean isValidSlotIndex(int index) { return index >= 0 && index < slots.size(); }

    // Plain clicks: PICKUP swaps or merges the carried stack with the slot, QUICK_MOVE shift-clicks until nothing more moves.
    public void clicked(int slotId, int button, ClickType type, Player player) {
        if (!isValidSlotIndex(slotId)) return;
        Slot slot = slots.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return;
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
        } else if (type == ClickType.PICKUP) {
            ItemStack here = slot.getItem();
            if (carried.isEmpty()) {
                if (!here.isEmpty() && slot.mayPickup(player)) { int n = button == 0 ? here.getCount() : (here.getCount() + 1) / 2; slot.tryRemove(n, Integer.MAX_VALUE, player).ifPresent(s -> { carried = s; slot.onTake(player, s); }); }
            } else if (slot.mayPlace(carried)) {
                if (here.isEmpty() || ItemStack.isSameItemSameComponents(here, carried)) carried = slot.safeInsert(carried, button == 0 ? carried.getCount() : 1);
                else if (carried.getCount() <= slot.getMaxStackSize(carried) && slot.mayPickup(player)) { slot.set(carried); carried = here; }
            }
        }
    }

    // Moves the stack into slots [start, end): first onto matching stacks, then into empty slots; true when any moved.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack here = slot.getItem();
                if (here.isEmpty() || !ItemStack.isSameItemSameComponents(stack, here) || !slot.mayPlace(stack)) continue;
                int max = slot.getMaxStackSize(here);
                int n = Math.min(stack.getCount(), max - here.getCount());
                if (n > 0) { here.grow(n); stack.shrink(n); slot.setChanged(); moved = true; }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (slot.hasItem() || !slot.mayPlace(stack)) continue;
            int n = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
            if (n <= 0) continue;
            slot.setByPlayer(stack.split(n));
            slot.setChanged();
            moved = true;
        }
        return moved;
    }
}
