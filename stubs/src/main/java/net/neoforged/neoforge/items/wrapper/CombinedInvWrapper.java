// Stand-in for NeoForge's CombinedInvWrapper: several item handlers seen as one, slots in order.
package net.neoforged.neoforge.items.wrapper;
import java.util.function.BiFunction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
public class CombinedInvWrapper implements IItemHandlerModifiable {
    protected final IItemHandlerModifiable[] itemHandler;
    public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) { this.itemHandler = itemHandler; }
    // Finds the handler holding a combined slot and calls it with the slot index inside that handler.
    private <R> R at(int slot, R outside, BiFunction<IItemHandlerModifiable, Integer, R> action) {
        // Sizes are read on every call, so a handler that changes size later is seen here, unlike
        // NeoForge, which fixes the slot offsets in the constructor.
        for (IItemHandlerModifiable h : itemHandler) {
            if (slot >= 0 && slot < h.getSlots()) return action.apply(h, slot);
            slot -= h.getSlots();
        }
        return outside;
    }
    @Override public int getSlots() { int n = 0; for (IItemHandlerModifiable h : itemHandler) n += h.getSlots(); return n; }
    @Override public void setStackInSlot(int slot, ItemStack stack) { at(slot, null, (h, s) -> { h.setStackInSlot(s, stack); return null; }); }
    @Override public ItemStack getStackInSlot(int slot) { return at(slot, ItemStack.EMPTY, IItemHandlerModifiable::getStackInSlot); }
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return at(slot, stack, (h, s) -> h.insertItem(s, stack, simulate)); }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return at(slot, ItemStack.EMPTY, (h, s) -> h.extractItem(s, amount, simulate)); }
    @Override public int getSlotLimit(int slot) { return at(slot, 0, IItemHandlerModifiable::getSlotLimit); }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return at(slot, false, (h, s) -> h.isItemValid(s, stack)); }
}
