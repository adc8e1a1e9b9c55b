/*
 * Container for the trough: one feed slot above the player inventory. The buffer constructor is
 * the client path, where createOnClient rebuilds the block entity from extraData. The typed
 * constructor is used on the server with the real trough.
 */
package com.alsavia.createhusbandry.content.trough;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The trough's menu: one feed slot over the player's inventory.
 */
public class FeedTroughMenu extends HusbandryMenu<FeedTroughBlockEntity> {
    /**
     * Height of the machine area, passed to the screen's base class.
     */
    public static final int MACHINE_HEIGHT = 62;

    public FeedTroughMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.FEED_TROUGH.get(), id, inv, extraData);
    }

    public FeedTroughMenu(MenuType<?> type, int id, Inventory inv, FeedTroughBlockEntity be) {
        super(type, id, inv, be);
    }

    @Override
    protected FeedTroughBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, FeedTroughBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        // Drawn at x 80, y 27; the inventory's FEED tag check decides what the slot accepts.
        addSlot(new SlotItemHandler(contentHolder.inventory(), 0, 80, 27));
        addPlayerInventorySlots(playerInventory);
    }

    @Override
    protected int machineSlotCount() {
        // Matches the single trough slot added before the player inventory.
        return 1;
    }

    @Override
    protected int playerInventoryTop() {
        // The player inventory starts at y 66, just below the 62-pixel machine area.
        return 66;
    }
}
