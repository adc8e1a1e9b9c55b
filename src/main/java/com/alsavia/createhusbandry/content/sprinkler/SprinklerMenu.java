package com.alsavia.createhusbandry.content.sprinkler;

import com.alsavia.createhusbandry.content.gui.HusbandryMenu;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

/**
 * The sprinkler's menu. It has no machine slots, only the player inventory.
 *
 * The spray area arrives as a menu button click whose id is the new area;
 * ids outside the allowed range are rejected.
 */
public class SprinklerMenu extends HusbandryMenu<SprinklerBlockEntity> {

	public static final int MACHINE_HEIGHT = 86;
	private static final int PLAYER_TOP = MACHINE_HEIGHT + 4;

	/**
	 * These are client-side copies, filled by trackServerValue from the server's block entity. The
	 * area starts at the client block entity's own, since the screen opens before the first sync.
	 */
	private int syncedArea = contentHolder == null ? SprinklerBlockEntity.DEFAULT_AREA : contentHolder.area();
	/** Slurry stored, tracked so the tank can be drawn. */
	private int syncedSlurry;

	public SprinklerMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(HusbandryMenus.SPRINKLER.get(), id, inv, extraData);
	}

	public SprinklerMenu(MenuType<?> type, int id, Inventory inv, SprinklerBlockEntity be) {
		super(type, id, inv, be);
	}

	@Override
	protected SprinklerBlockEntity createOnClient(RegistryFriendlyByteBuf extraData) {
		return readBlockEntity(extraData, SprinklerBlockEntity.class);
	}

	@Override
	protected void addSlots() {
		addPlayerInventorySlots(playerInventory);
		// Area and fluid amount reach the client through menu data, so the screen reads these
		// instead of the block entity.
		trackServerValue(contentHolder::area, v -> syncedArea = v);
		trackServerValue(() -> contentHolder.tank().getFluidAmount(), v -> syncedSlurry = v);
	}

	@Override
	public boolean clickMenuButton(Player player, int id) {
		// The button id is the area itself. Ids outside MIN_AREA..MAX_AREA, or a menu without a
		// block entity, are refused.
		if (contentHolder == null || id < SprinklerBlockEntity.MIN_AREA || id > SprinklerBlockEntity.MAX_AREA)
			return false;
		contentHolder.setArea(id);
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

	public int area() {
		return syncedArea;
	}

	public int slurry() {
		return syncedSlurry;
	}

	/** Slurry one spray spends at the current area. */
	public int costPerSpray() {
		// This must match SprinklerBlockEntity.costPerSpray(), but it uses the synced area.
		return syncedArea * syncedArea * SprinklerBlockEntity.SLURRY_PER_BLOCK;
	}

	public boolean running() {
		return contentHolder.getSpeed() != 0;
	}
}
