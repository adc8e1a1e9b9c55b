// Stand-in for Minecraft's AbstractContainerMenu: slots and synced data slots, with shift-click moves.
package net.minecraft.world.inventory;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    @Nullable private final MenuType<?> menuType;
    public final int containerId;
    @Nullable private ContainerSynchronizer synchronizer;
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    /**
     * Throws NullPointerException for a null type, where Minecraft throws
     * UnsupportedOperationException.
     */
    public MenuType<?> getType() { return Objects.requireNonNull(menuType, "Unable to construct this menu by type"); }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected DataSlot addDataSlot(DataSlot slot) { dataSlots.add(slot); return slot; }
    /**
     * The state id is dropped, unlike Minecraft, which stores it.
     */
    public void setItem(int slot, int stateId, ItemStack stack) { slots.get(slot).set(stack); }
    public void setData(int id, int value) { if (id >= 0 && id < dataSlots.size()) dataSlots.get(id).set(value); }
    public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; sync(true); }
    public void broadcastChanges() { sync(false); }
    /**
     * Sends only data slots, where Minecraft also syncs changed item slots and the carried stack.
     */
    private void sync(boolean all) {
        for (int i = 0; i < dataSlots.size(); i++) if (dataSlots.get(i).checkAndClearUpdateFlag() | all && synchronizer != null) synchronizer.sendDataChange(this, i, dataSlots.get(i).get());
    }
    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    public void removed(Player player) {}
    // Only shift-clicks are modelled: they repeat until nothing more moves.
    public void clicked(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= slots.size() || type != ClickType.QUICK_MOVE || !slots.get(slotId).mayPickup(player)) return;
        ItemStack moved = quickMoveStack(player, slotId);
        while (!moved.isEmpty() && ItemStack.isSameItem(slots.get(slotId).getItem(), moved)) moved = quickMoveStack(player, slotId);
    }
    // Moves the stack into slots [start, end): first onto matching stacks, then into empty slots; true when any moved.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = stack.isStackable() ? 0 : 1; pass < 2; pass++) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack here = slot.getItem();
                if (!slot.mayPlace(stack) || (pass == 0 ? here.isEmpty() || !ItemStack.isSameItemSameComponents(stack, here) : !here.isEmpty())) continue;
                int n = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - here.getCount());
                if (n <= 0) continue;
                // When the stack exceeds one slot's limit, the empty-slot pass can fill several
                // slots here, unlike Minecraft, which stops after the first.
                if (pass == 0) { here.grow(n); stack.shrink(n); } else slot.set(stack.split(n));
                slot.setChanged();
                moved = true;
            }
        }
        return moved;
    }
}
