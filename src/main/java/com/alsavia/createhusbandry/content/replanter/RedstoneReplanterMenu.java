/*
 * Builds the replanter's container menu on top of the block entity's own handler: one seed slot on
 * the left, three crop slots in a row, then the player inventory. On the client, the block entity
 * is read from the opening buffer; on the server, it is passed in directly.
 */
package com.alsavia.createhusbandry.content.replanter;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.items.SlotItemHandler;

public class RedstoneReplanterMenu extends HusbandryMenu<RedstoneReplanterBlockEntity> {
    /** Height of the machine part of the screen. */
    public static final int MACHINE_HEIGHT = 76;

    /**
     * The player inventory starts 4 pixels below the machine part, at 80.
     */
    private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

    /** Client-side constructor, reading the block entity from the buffer. */
    public RedstoneReplanterMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.REDSTONE_REPLANTER.get(), id, inv, extraData);
    }

    public RedstoneReplanterMenu(MenuType<?> type, int id, Inventory inv, RedstoneReplanterBlockEntity be) {
        super(type, id, inv, be);
    }

    @Override
    protected RedstoneReplanterBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, RedstoneReplanterBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        addSlot(new SlotItemHandler(contentHolder.inventory(), RedstoneReplanterBlockEntity.SEED_SLOT, 26, 31));
        for (int i = 0; i < RedstoneReplanterBlockEntity.CROP_SLOTS; i++) {
            // Crop slots sit 18 pixels apart, at x = 99, 117 and 135.
            addSlot(new SlotItemHandler(contentHolder.inventory(), RedstoneReplanterBlockEntity.FIRST_CROP_SLOT + i,
                    99 + i * 18, 31));
        }
        // Machine slots are added before the player's, so menu indices 0-3 match the SLOT_COUNT
        // reported by machineSlotCount.
        addPlayerInventorySlots(playerInventory);
    }

    @Override
    protected int machineSlotCount() {
        return RedstoneReplanterBlockEntity.SLOT_COUNT;
    }

    @Override
    protected int playerInventoryTop() {
        return PLAYER_TOP;
    }

    /**
     * Reads the seed slot of the menu's block entity; the screen uses it to decide whether to show
     * the hint.
     */
    public boolean hasSeeds() {
        return !contentHolder.inventory().getStackInSlot(RedstoneReplanterBlockEntity.SEED_SLOT).isEmpty();
    }
}
