package com.alsavia.createhusbandry.content.gui;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The view of a machine's inventory handed to automation: slots below firstOutputSlot are inputs
 * that only take insertion (of what the inventory accepts), the rest are outputs that only give.
 */
public class MachineAccess implements IItemHandler {

    private final ItemStackHandler inventory;
    private final int firstOutputSlot;

    public MachineAccess(ItemStackHandler inventory, int firstOutputSlot) {
        this.inventory = inventory;
        this.firstOutputSlot = firstOutputSlot;
    }

    @Override
    public int getSlots() {
        return inventory.getSlots();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inventory.getStackInSlot(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // The inventory's own insertItem applies isItemValid and the slot limit.
        return slot < firstOutputSlot ? inventory.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return slot >= firstOutputSlot ? inventory.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inventory.getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return slot < firstOutputSlot && inventory.isItemValid(slot, stack);
    }
}
