package com.alsavia.createhusbandry.content.gui;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Common base for the machine menus: the machine's slots first, then the player's 36.
 *
 * <p>The server builds it around the block entity itself; the client finds the same block entity
 * in its own level from the position {@link MenuOpener} wrote into the open-menu buffer.
 */
public abstract class HusbandryMenu<T extends BlockEntity> extends AbstractContainerMenu {

    /** A player further than this (8 blocks, squared) from the block loses the menu. */
    private static final double MAX_DISTANCE_SQR = 64.0;

    public final T contentHolder;
    public final Inventory playerInventory;

    protected HusbandryMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(type, id);
        playerInventory = inv;
        contentHolder = createOnClient(extraData);
        addSlots();
    }

    protected HusbandryMenu(MenuType<?> type, int id, Inventory inv, T be) {
        super(type, id);
        playerInventory = inv;
        contentHolder = be;
        addSlots();
    }

    protected abstract T createOnClient(RegistryFriendlyByteBuf extraData);

    /** Adds the machine slots, then the player's, then the tracked values. */
    protected abstract void addSlots();

    /** How many slots at the start of the menu belong to the machine. */
    protected abstract int machineSlotCount();

    /** The y of the first row of the player's inventory, which must match the screen's layout. */
    protected abstract int playerInventoryTop();

    /**
     * Reads the position the server wrote and returns the block entity there in the player's own
     * level, which on the client is the client level; null when nothing of that class is there.
     */
    protected <B extends BlockEntity> B readBlockEntity(RegistryFriendlyByteBuf extraData, Class<B> type) {
        BlockEntity be = playerInventory.player.level().getBlockEntity(extraData.readBlockPos());
        return type.isInstance(be) ? type.cast(be) : null;
    }

    protected void addPlayerInventorySlots(Inventory inv) {
        int top = playerInventoryTop();
        // Inventory indices 9..35 are the three main rows; 0..8 are the hotbar, drawn 58 below.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inv, 9 + row * 9 + col, 8 + col * 18, top + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inv, col, 8 + col * 18, top + 58));
    }

    /**
     * The server reads the value each time changes are broadcast; the client's copy of the slot
     * hands the received value to the consumer.
     */
    protected void trackServerValue(IntSupplier server, IntConsumer client) {
        addDataSlot(new DataSlot() {
            @Override
            public int get() {
                return server.getAsInt();
            }

            @Override
            public void set(int value) {
                client.accept(value);
            }
        });
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem())
            return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        int machine = machineSlotCount();
        // Machine slots empty into the player's slots from the end, so the hotbar first, as vanilla
        // does; the player's slots fill the machine's, each of which only takes what it accepts.
        boolean changed = index < machine
                ? moveItemStackTo(stack, machine, slots.size(), true)
                : moveItemStackTo(stack, 0, machine, false);
        if (!changed)
            return ItemStack.EMPTY;
        // Setting the stack back lets an item handler slot report the change to its block entity.
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        if (contentHolder == null || contentHolder.isRemoved() || contentHolder.getLevel() == null)
            return false;
        // A block broken or replaced since opening no longer holds this block entity.
        if (contentHolder.getLevel().getBlockEntity(contentHolder.getBlockPos()) != contentHolder)
            return false;
        return player.distanceToSqr(Vec3.atCenterOf(contentHolder.getBlockPos())) <= MAX_DISTANCE_SQR;
    }
}
