/*
 * Builds the butchering table's container: the axe slot and six output slots above the player
 * inventory, plus five integers read from the block entity. The block-entity constructor serves
 * the server side, and the buffer constructor rebuilds the block entity through createOnClient.
 * Each trackServerValue pairs a server-side reader with a setter for one synced field, and the
 * getters at the end return only those fields, apart from running.
 */
package com.alsavia.createhusbandry.content.butchering;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * One axe slot, six output slots, a progress readout, and the experience-fluid amount.
 */
public class ButcheringTableMenu extends HusbandryMenu<ButcheringTableBlockEntity> {
    public static final int MACHINE_HEIGHT = 110;
    /**
     * The player inventory starts 4 pixels below the 110-pixel machine area, at y = 114.
     */
    private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

    private int syncedProgress;
    private int syncedStatus;
    private int syncedExperience;
    /**
     * Starts at -1, the same value readDurability reports for an empty axe slot, so until a value
     * arrives it reads as no axe.
     */
    private int syncedDurability = -1;
    private int syncedWear;

    public ButcheringTableMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.BUTCHERING_TABLE.get(), id, inv, extraData);
    }

    public ButcheringTableMenu(MenuType<?> type, int id, Inventory inv, ButcheringTableBlockEntity be) {
        super(type, id, inv, be);
    }

    @Override
    protected ButcheringTableBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, ButcheringTableBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        addSlot(new SlotItemHandler(contentHolder.inventory(), ButcheringTableBlockEntity.AXE_SLOT, 26, 32));
        for (int i = 0; i < ButcheringTableBlockEntity.OUTPUT_SLOTS; i++) {
            // Output slot i sits at column i % 3 and row i / 3, 18 pixels apart. For example, i =
            // 4 gives x = 98 + 18 = 116 and y = 29 + 18 = 47.
            addSlot(new SlotItemHandler(contentHolder.inventory(), ButcheringTableBlockEntity.FIRST_OUTPUT_SLOT + i,
                    98 + (i % 3) * 18, 29 + (i / 3) * 18));
        }
        addPlayerInventorySlots(playerInventory);

        trackServerValue(contentHolder::progressPercent, value -> syncedProgress = value);
        // Status is carried as its ordinal, and status() converts it back through the clamping
        // byOrdinal.
        trackServerValue(() -> contentHolder.status().ordinal(), value -> syncedStatus = value);
        trackServerValue(() -> contentHolder.tank().getFluidAmount(), value -> syncedExperience = value);
        trackServerValue(this::readDurability, value -> syncedDurability = value);
        trackServerValue(this::readWear, value -> syncedWear = value);
    }

    /** Empty slot reads as -1: no axe at all is a different fact from an axe with no wear left. */
    private int readDurability() {
        ItemStack axe = contentHolder.inventory().getStackInSlot(ButcheringTableBlockEntity.AXE_SLOT);
        return axe.isEmpty() ? -1 : ButcheringTableBlockEntity.remainingDurability(axe);
    }

    private int readWear() {
        ItemStack axe = contentHolder.inventory().getStackInSlot(ButcheringTableBlockEntity.AXE_SLOT);
        // No axe reads as 0 wear. Otherwise it is 5, or 2 once the axe has Unbreaking 3 or higher.
        return axe.isEmpty() ? 0 : ButcheringTableBlockEntity.wearPerAnimal(axe);
    }

    @Override
    protected int machineSlotCount() {
        // Seven slots: the axe slot plus six outputs, matching the ones added before the player
        // inventory.
        return ButcheringTableBlockEntity.SLOT_COUNT;
    }

    @Override
    protected int playerInventoryTop() {
        return PLAYER_TOP;
    }

    public int progress() {
        return syncedProgress;
    }

    public ButcheringStatus status() {
        return ButcheringStatus.byOrdinal(syncedStatus);
    }

    public int experience() {
        return syncedExperience;
    }

    /** Remaining axe durability, or -1 when no axe is seated. */
    public int durability() {
        return syncedDurability;
    }

    public int wear() {
        return syncedWear;
    }

    public boolean running() {
        // Reads the block entity's speed directly rather than a tracked value. Any nonzero speed
        // counts, in either direction.
        return contentHolder.getSpeed() != 0;
    }
}
