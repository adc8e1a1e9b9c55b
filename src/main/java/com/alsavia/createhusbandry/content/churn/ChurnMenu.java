package com.alsavia.createhusbandry.content.churn;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Server/client container for the Milk Churn.
 *
 * <p>Exposes the butter output slot through a {@link SlotItemHandler} over the
 * block entity's {@code ItemStackHandler}, and syncs progress, milk amount and
 * whether a cow is nearby to the client for the screen.
 */
public class ChurnMenu extends HusbandryMenu<ChurnBlockEntity> {

    /** Height of the machine area at the top of the GUI. */
    public static final int MACHINE_HEIGHT = 92;

    /**
     * Filled on the client by the tracked values registered in addSlots().
     */
    private int syncedProgress;
    private int syncedMilk;
    /** Non-zero when a cow is within {@link ChurnBlockEntity#COW_RADIUS} of the machine. */
    private int syncedCow;

    /**
     * The player inventory starts at y 96, below the 92-pixel machine area.
     */
    private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

    /** Client-side constructor used by the menu registry. */
    public ChurnMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.CHURN.get(), containerId, inv, extraData);
    }

    /** Server-side constructor. */
    public ChurnMenu(MenuType<?> type, int containerId, Inventory inv, ChurnBlockEntity be) {
        super(type, containerId, inv, be);
    }

    @Override protected ChurnBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, ChurnBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        // The output handler rejects every insert, so players can only take from this slot.
        addSlot(new SlotItemHandler(contentHolder.output(), 0, 115, 31));
        addPlayerInventorySlots(playerInventory);
        trackServerValue(() -> contentHolder.progress(), value -> syncedProgress = value);
        trackServerValue(() -> contentHolder.tank().getFluidAmount(), value -> syncedMilk = value);
        // Booleans travel as 0 or 1 ints.
        trackServerValue(() -> contentHolder.cowNearby() ? 1 : 0, value -> syncedCow = value);
    }

    @Override
    protected int machineSlotCount() {
        return 1;
    }

    @Override
    protected int playerInventoryTop() {
        return PLAYER_TOP;
    }

    public int milk() {
        return syncedMilk;
    }

    public boolean cowNearby() {
        return syncedCow != 0;
    }

    public boolean hasMilk() {
        return syncedMilk >= ChurnBlockEntity.MILK_PER_BUTTER;
    }

    /** Translation key for the source status line. */
    public String sourceKey() {
        // Same priority as ChurnBlockEntity.sourceKey, but it reads the synced values and uses the
        // gui key prefix.
        if (hasMilk()) return "createhusbandry.gui.source.milk";
        return cowNearby() ? "createhusbandry.gui.source.cow" : "createhusbandry.gui.source.none";
    }

    /** Whether the screen may draw the source row in good standing. */
    public boolean hasSource() {
        return hasMilk() || cowNearby();
    }

    public int progressPercent() {
        // Stored progress stays below 120, so this runs from 0 to 99. For example, 60 gives 50.
        return Math.round(100f * syncedProgress / ChurnBlockEntity.PROCESS_TICKS);
    }

    public boolean running() {
        // Reads speed straight from the block entity instead of a tracked value.
        return contentHolder.getSpeed() != 0;
    }
}
