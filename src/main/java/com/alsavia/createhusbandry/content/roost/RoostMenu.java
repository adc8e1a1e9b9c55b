package com.alsavia.createhusbandry.content.roost;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The roost panel.
 *
 * <p>The cushion row sits on top, the egg row below it. Resident count, bedding and lay interval
 * are tracked from the server and shown as labels.
 */
public class RoostMenu extends HusbandryMenu<RoostBlockEntity> {

	/** Height of the machine region of the panel. */
	public static final int MACHINE_HEIGHT = 108;

	/** The player inventory sits clear of the two rows. */
	private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

	// values synced from the server
	private int syncedResidents;
	private int syncedBedding;
	/**
	 * The default matches the bare-roost interval, so the label reads "60.0" before the first sync
	 * arrives.
	 */
	private int syncedInterval = RoostBlockEntity.BASE_LAY_TICKS;

	public RoostMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(HusbandryMenus.ROOST.get(), id, inv, extraData);
	}

	public RoostMenu(MenuType<?> type, int id, Inventory inv, RoostBlockEntity be) {
		super(type, id, inv, be);
	}

	@Override
	protected RoostBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
		// This is the client-side constructor path. The block entity is looked up from the
		// position in the opening buffer.
		return readBlockEntity(extraData, RoostBlockEntity.class);
	}

	@Override
	protected void addSlots() {
		// cushion row
		for (int slot = 0; slot < RoostBlockEntity.CUSHION_SLOTS; slot++) {
			// The index runs over cushion slots 0..2, placed at x 8, 26, 44 (18 px pitch) on y 28.
			addSlot(new SlotItemHandler(contentHolder.inventory(), slot, 8 + slot * 18, 28));
		}
		// egg row
		for (int egg = 0; egg < RoostBlockEntity.EGG_SLOTS; egg++) {
			// Egg slots are handler indices 3..5, drawn in a row at y 60, directly below the
			// cushions.
			addSlot(new SlotItemHandler(contentHolder.inventory(), RoostBlockEntity.FIRST_EGG_SLOT + egg, 8 + egg * 18, 60));
		}

		// The six machine slots are added before the player inventory, and machineSlotCount must
		// equal that number.
		addPlayerInventorySlots(playerInventory);

		trackServerValue(contentHolder::residents, v -> syncedResidents = v);
		trackServerValue(contentHolder::bedding, v -> syncedBedding = v);
		trackServerValue(contentHolder::layInterval, v -> syncedInterval = v);
	}

	@Override
	protected int machineSlotCount() {
		return RoostBlockEntity.SLOT_COUNT;
	}

	@Override
	protected int playerInventoryTop() {
		// This starts four pixels below MACHINE_HEIGHT (108).
		return PLAYER_TOP;
	}

	public int perches() {
		return RoostBlockEntity.PERCHES;
	}

	public int residents() {
		return syncedResidents;
	}

	public int bedding() {
		return syncedBedding;
	}

	public String laySeconds() {
		return "%.1f".formatted(syncedInterval / 20f);
	}
}
