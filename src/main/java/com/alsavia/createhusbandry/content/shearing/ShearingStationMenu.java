package com.alsavia.createhusbandry.content.shearing;

import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The shearing station's menu: four fleece slots, then the player inventory.
 */
public class ShearingStationMenu extends HusbandryMenu<ShearingStationBlockEntity> {

    /** How tall the machine section is in the opened screen. */
    public static final int MACHINE_HEIGHT = 82;

    /**
     * Top edge of the player inventory grid, given to the base menu through playerInventoryTop().
     */
    private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

    /**
     * Client-side copies filled by server tracking. They read 0 until the first update arrives.
     */
    private int syncedProgress;
    private int syncedStatus;

    // Registered-menu constructor, used on the client.
    public ShearingStationMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        // The block entity is read from extraData through createOnClient().
        super(HusbandryMenus.SHEARING_STATION.get(), containerId, playerInventory, extraData);
    }

    // Direct constructor for server-side use.
    public ShearingStationMenu(MenuType<?> type, int containerId, Inventory playerInventory, ShearingStationBlockEntity be) {
        super(type, containerId, playerInventory, be);
    }

    @Override
    protected ShearingStationBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, ShearingStationBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        for (int slot = 0; slot < ShearingStationBlockEntity.SLOT_COUNT; slot++) {
            // The slots sit in a row at y 28 with an 18 px pitch, so x is 8, 26, 44 and 62.
            addSlot(new SlotItemHandler(contentHolder.inventory(), slot, 8 + slot * 18, 28));
        }
        addPlayerInventorySlots(playerInventory);

        // Progress and status are synced from the server for the screen's readout.
        trackServerValue(contentHolder::progressPercent, value -> syncedProgress = value);
        // Sent as an ordinal and decoded with the clamping byOrdinal().
        trackServerValue(() -> contentHolder.status().ordinal(), value -> syncedStatus = value);
    }

    @Override
    protected int machineSlotCount() {
        // The machine slots are added before the player inventory, so they take indices 0 to 3.
        return ShearingStationBlockEntity.SLOT_COUNT;
    }

    @Override
    protected int playerInventoryTop() {
        return PLAYER_TOP;
    }

    /**
     * Comes from the client's block entity as updated by sendData(), not from a tracked value.
     */
    public ComfortReport comfort() {
        return contentHolder.comfort();
    }

    public int progress() {
        return syncedProgress;
    }

    public ShearingStatus status() {
        return ShearingStatus.byOrdinal(syncedStatus);
    }

    /** True when a shaft is driving the station. */
    public boolean running() {
        // Read straight from the block entity, because the status is left stale when the shaft
        // stops.
        return contentHolder.getSpeed() != 0f;
    }
}
