/*
 * Backs the stall's container. It has no machine slots, only the player inventory placed below the
 * machine area. The server builds it from the block entity, and the client rebuilds it by reading
 * the block entity from the opening buffer. The milk amount reaches the client through
 * trackServerValue into syncedMilk. Comfort and rotation are read straight from the client's copy
 * of the block entity, which the block entity's own sendData keeps current.
 */
package com.alsavia.createhusbandry.content.milking;

import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Milking stall menu — syncs the tank level and exposes comfort and rotation state. */
public class MilkingStallMenu extends HusbandryMenu<MilkingStallBlockEntity> {

    public static final int MACHINE_HEIGHT = 76;
    /**
     * Client-side mirror of the tank amount. It stays 0 until the first tracked value arrives.
     */
    private int syncedMilk;
    /**
     * Puts the player inventory 4 pixels below the 76-pixel machine area, at 80.
     */
    private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

    public MilkingStallMenu(final int id, final Inventory inv, final RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.MILKING_STALL.get(), id, inv, extraData);
    }

    public MilkingStallMenu(final MenuType<?> type, final int id, final Inventory inv, final MilkingStallBlockEntity be) {
        super(type, id, inv, be);
    }

    @Override
    protected MilkingStallBlockEntity createOnClient(final RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, MilkingStallBlockEntity.class);
    }

    protected void addSlots() {
        addPlayerInventorySlots(playerInventory);
        // The supplier reads the server tank and the consumer stores the value on the client,
        // where milk() returns it.
        trackServerValue(() -> contentHolder.tank().getFluidAmount(), value -> syncedMilk = value);
    }

    @Override
    protected int machineSlotCount() {
        return 0;
    }

    @Override
    protected int playerInventoryTop() {
        return PLAYER_TOP;
    }

    // --- client-facing data ---

    public ComfortReport comfort() {
        return contentHolder.comfort();
    }

    public int milk() {
        return syncedMilk;
    }

    /** Whether the stall is receiving rotation. */
    public boolean running() {
        // Any non-zero speed counts as running, so negative rotation does too.
        return contentHolder.getSpeed() != 0f;
    }
}
