/*
 * Builds the spinning wheel's container from the block entity's three handler slots and the
 * player's inventory. It also tracks two ints, the progress percent and the status ordinal, from
 * server to client. The server constructor gets the block entity directly, while the client one
 * reads it from the buffer through createOnClient. SpinningWheelScreen reads these values through
 * progress(), status() and running().
 */
package com.alsavia.createhusbandry.content.spinning;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * One fleece slot, two yarn slots, and the player's own slots in a fixed
 * place below.
 */
public class SpinningWheelMenu extends HusbandryMenu<SpinningWheelBlockEntity> {

    /** Height of the machine part of the screen. */
    public static final int MACHINE_HEIGHT = 76;

    /** Y position where the player inventory slots start. */
    private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

    /**
     * Holds the last percent (0 to 100) received from the server, and this is what the screen
     * shows on the client.
     */
    private int syncedProgress;
    /**
     * A raw ordinal, so status() decodes it with byOrdinal, which clamps out-of-range values.
     */
    private int syncedStatus;

    /** Client-side constructor. */
    public SpinningWheelMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.SPINNING_WHEEL.get(), id, inv, extraData);
    }

    /** Server-side constructor. */
    public SpinningWheelMenu(MenuType<?> type, int id, Inventory inv, SpinningWheelBlockEntity be) {
        super(type, id, inv, be);
    }

    @Override
    protected SpinningWheelBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, SpinningWheelBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        addSlot(new SlotItemHandler(contentHolder.inventory(), SpinningWheelBlockEntity.INPUT_SLOT, 26, 28));
        // The two output slots sit at x 99 and 117 (99 + 1 * 18), each 18 pixels apart.
        for (int i = 0; i < SpinningWheelBlockEntity.OUTPUT_SLOTS; i++)
            addSlot(new SlotItemHandler(contentHolder.inventory(), SpinningWheelBlockEntity.FIRST_OUTPUT_SLOT + i, 99 + i * 18, 28));

        addPlayerInventorySlots(playerInventory);
        trackServerValue(contentHolder::progressPercent, value -> syncedProgress = value);
        // Sent as the enum ordinal, so the screen depends on SpinningStatus keeping its order.
        trackServerValue(() -> contentHolder.status().ordinal(), value -> syncedStatus = value);
    }

    @Override
    protected int machineSlotCount() {
        // 3 slots, one input plus two outputs (1 + 2).
        return SpinningWheelBlockEntity.SLOT_COUNT;
    }

    @Override
    protected int playerInventoryTop() {
        // The player slots start at y 80 (76 + 4).
        return PLAYER_TOP;
    }

    public int progress() {
        return syncedProgress;
    }

    public SpinningStatus status() {
        return SpinningStatus.byOrdinal(syncedStatus);
    }

    public boolean running() {
        // Reads the block entity's speed directly, not a tracked value.
        return contentHolder.getSpeed() != 0f;
    }
}
