/*
 * Container for the tannery rack: an input slot and an output slot above the player inventory.
 * Progress and water amount are copied from the server holder into syncedProgress and syncedWater
 * through trackServerValue. The screen reads those fields instead of the client's copy of the
 * block entity. The buffer constructor is the client path, where createOnClient rebuilds the
 * holder from extraData.
 */
package com.alsavia.createhusbandry.content.tannery;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.items.SlotItemHandler;

/** Container for {@link TanneryRackScreen}: one input slot, one output, water fluid sync. */
public class TanneryRackMenu extends HusbandryMenu<TanneryRackBlockEntity> {
    /**
     * Height of the machine area, passed to the screen's base class.
     */
    public static final int MACHINE_HEIGHT = 76;

    private int syncedProgress;
    private int syncedWater;

    public TanneryRackMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.TANNERY_RACK.get(), id, inv, extraData);
    }

    public TanneryRackMenu(MenuType<?> type, int id, Inventory inv, TanneryRackBlockEntity be) {
        super(type, id, inv, be);
    }

    @Override
    protected TanneryRackBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, TanneryRackBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        addSlot(new SlotItemHandler(contentHolder.input(), 0, 45, 31)); // raw hide
        addSlot(new SlotItemHandler(contentHolder.output(), 0, 115, 31)); // tanned leather
        addPlayerInventorySlots(playerInventory);

        // The getters run on the server holder, and the setters store the values received on the
        // client.
        trackServerValue(() -> contentHolder.progress(), v -> syncedProgress = v);
        trackServerValue(() -> contentHolder.tank().getFluidAmount(), v -> syncedWater = v);
    }

    @Override
    protected int machineSlotCount() {
        // Matches the two machine slots added ahead of the player inventory in addSlots.
        return 2;
    }

    /** Progress as a percentage, 0-100. */
    public int progressPercent() {
        // Float division, then rounding: 200 ticks gives 100 * 200 / 400 = 50, and 133 ticks gives
        // 33.25, which rounds to 33.
        return Math.round(100f * syncedProgress / TanneryRackBlockEntity.PROCESS_TICKS);
    }

    public int water() {
        return syncedWater;
    }

    @Override
    protected int playerInventoryTop() {
        return 80;
    }
}
