/*
 * A container menu with no item slots of its own that mirrors a Breeding Pen's settings and
 * readouts to the client and carries its button presses back to the server. On the server it wraps
 * a live block entity; on the client the block entity is looked up from the opening packet. Each
 * integer tracked in addSlots is read from the block entity on the server and written into a
 * synced field on the client, which the client-side getters decode into enums. clickMenuButton
 * applies the six button ids sent by the screen to the block entity.
 */
package com.alsavia.createhusbandry.content.breeding;

import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.eartag.TagFilter;
import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

/**
 * The Breeding Pen's menu: its settings buttons and the synced values behind the comfort readout.
 */
public class BreedingPenMenu extends HusbandryMenu<BreedingPenBlockEntity> {

    /** Height of the machine panel above the player inventory. */
    public static final int MACHINE_HEIGHT = 110;
    /**
     * The player inventory starts 4 pixels below the machine panel, at 114.
     */
    private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

    /**
     * These ids must match the ones the screen sends with each button, since the server dispatches
     * on them in clickMenuButton.
     */
    public static final int BUTTON_PREV_TARGET = 0;
    public static final int BUTTON_NEXT_TARGET = 1;
    public static final int BUTTON_LIMIT_DOWN = 2;
    public static final int BUTTON_LIMIT_UP = 3;
    public static final int BUTTON_PREV_TAG = 4;
    public static final int BUTTON_NEXT_TAG = 5;

    private int syncedTarget;
    private int syncedTagFilter;
    /**
     * Starts at the pen's default so the limit reads sensibly before the first sync arrives.
     */
    private int syncedLimit = BreedingPenBlockEntity.DEFAULT_LIMIT;
    private int syncedHerd;
    private int syncedBabies;
    /**
     * Holds the 0–100 percentage, not the raw progress count.
     */
    private int syncedProgress;
    private int syncedStatus;

    public BreedingPenMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(HusbandryMenus.BREEDING_PEN.get(), id, inv, extraData);
    }

    public BreedingPenMenu(MenuType<?> type, int id, Inventory inv, BreedingPenBlockEntity be) {
        super(type, id, inv, be);
    }

    /**
     * Resolves the pen from the position written into the opening packet.
     */
    @Override
    protected BreedingPenBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
        return readBlockEntity(extraData, BreedingPenBlockEntity.class);
    }

    @Override
    protected void addSlots() {
        addPlayerInventorySlots(playerInventory);
        // Enums travel as their ordinal or index and are turned back into values by the getters
        // below.
        trackServerValue(() -> contentHolder.target().ordinal(), value -> syncedTarget = value);
        trackServerValue(() -> contentHolder.tagFilter().index(), value -> syncedTagFilter = value);
        trackServerValue(contentHolder::limit, value -> syncedLimit = value);
        trackServerValue(contentHolder::herd, value -> syncedHerd = value);
        trackServerValue(contentHolder::babies, value -> syncedBabies = value);
        trackServerValue(contentHolder::progressPercent, value -> syncedProgress = value);
        trackServerValue(() -> contentHolder.status().ordinal(), value -> syncedStatus = value);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // A menu without a block entity has nothing to change, so the press is refused.
        if (contentHolder == null) {
            return false;
        }
        switch (id) {
            case BUTTON_PREV_TARGET -> contentHolder.cycleTarget(false);
            case BUTTON_NEXT_TARGET -> contentHolder.cycleTarget(true);
            // Sneaking steps the limit by 5; for example, shift-clicking down from 12 gives 7, and
            // from 4 gives 2 because adjustLimit clamps to the minimum.
            case BUTTON_LIMIT_DOWN -> contentHolder.adjustLimit(player.isShiftKeyDown() ? -5 : -1);
            case BUTTON_LIMIT_UP -> contentHolder.adjustLimit(player.isShiftKeyDown() ? 5 : 1);
            case BUTTON_PREV_TAG -> contentHolder.cycleTagFilter(false);
            case BUTTON_NEXT_TAG -> contentHolder.cycleTagFilter(true);
            // Unknown ids return false so the press is not treated as handled.
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int machineSlotCount() {
        return 0;
    }

    @Override
    protected int playerInventoryTop() {
        return PLAYER_TOP;
    }

    // ---- Client-side reads ------------------------------------------------------------------

    public ComfortReport comfort() {
        // Comfort is not a tracked integer; it is read from the client's block entity, which
        // receives it through the pen's own data sync.
        return contentHolder.comfort();
    }

    public BreedingTarget target() {
        return BreedingTarget.byOrdinal(syncedTarget);
    }

    public TagFilter tagFilter() {
        return TagFilter.byIndex(syncedTagFilter);
    }

    public BreedingStatus status() {
        return BreedingStatus.byOrdinal(syncedStatus);
    }

    public int limit() {
        return syncedLimit;
    }

    public int herd() {
        return syncedHerd;
    }

    public int babies() {
        return syncedBabies;
    }

    public int progress() {
        return syncedProgress;
    }

    public boolean running() {
        // Reads rotation straight from the client's block entity rather than from a tracked value.
        return contentHolder.getSpeed() != 0;
    }
}
