/*
 * Menu for the baiting post. It holds one bait slot bound to the block entity's inventory, with
 * the player inventory below it. The range and the lured count are registered with
 * trackServerValue, and the setters given there fill syncedRange and syncedLured. The network
 * constructor rebuilds the block entity from extraData through createOnClient, while the other
 * constructor receives it directly.
 */
package com.alsavia.createhusbandry.content.lure;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Server/client shared state for the baiting post. The range and the lured
 * count are synced from the server as two tracked integers.
 */
public class BaitingPostMenu extends HusbandryMenu<BaitingPostBlockEntity> {

    public static final int MACHINE_HEIGHT = 76;
    /**
     * 76 + 4 = 80, the same gap as HusbandryScreen's PANEL_GAP, so the player slots line up with
     * the drawn player panel.
     */
    private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

    /**
     * Written only by the setters passed to trackServerValue; the screen reads these instead of
     * the block entity.
     */
    private int syncedRange;
    private int syncedLured;

    public BaitingPostMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.BAITING_POST.get(), id, inv, extraData);
    }

    public BaitingPostMenu(MenuType<?> type, int id, Inventory inv, BaitingPostBlockEntity blockEntity) {
        super(type, id, inv, blockEntity);
    }

    @Override
    protected BaitingPostBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, BaitingPostBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        // Added first so it is slot index 0, which the screen reads as the bait;
        // machineSlotCount's 1 counts this slot alone.
        addSlot(new SlotItemHandler(contentHolder.inventory(), 0, 80, 27));

        addPlayerInventorySlots(playerInventory);

        trackServerValue(contentHolder::range, value -> syncedRange = value);
        trackServerValue(contentHolder::lured, value -> syncedLured = value);
    }

    @Override
    protected int machineSlotCount() {
        return 1;
    }

    @Override
    protected int playerInventoryTop() {
        return PLAYER_TOP;
    }

    /** The range the post reaches with, for the screen. */
    public int range() {
        return syncedRange;
    }

    /** Animals called on the last pass. */
    public int lured() {
        return syncedLured;
    }

    public boolean running() {
        // Read straight from contentHolder's speed rather than through a tracked value.
        return contentHolder.getSpeed() != 0;
    }
}
