package com.alsavia.createhusbandry.content.sprinkler;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryFluids;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

/**
 * A kinetic block that spends slurry from its tank to bonemeal farmed crops in a square column
 * below it. Shaft speed sets how often it sprays.
 */
public class SprinklerBlockEntity extends KineticBlockEntity implements IHaveGoggleInformation, MenuProvider {

	/** Slurry reservoir size, in millibuckets (1 bucket). */
	public static final int TANK_CAPACITY = 1000;
	public static final int MIN_AREA = 2;
	public static final int MAX_AREA = 6;
	public static final int DEFAULT_AREA = 4;
	/** Spray cadence in ticks at |64| RPM; scaled by speed. */
	public static final int SPRAY_INTERVAL = 40;
	/** Slurry spent per block of the spread area, per spray. */
	public static final int SLURRY_PER_BLOCK = 2;
	/** Number of block layers, from the sprinkler's own level down, that get watered. */
	public static final int VERTICAL_REACH = 8;

	/** Chance a valid crop grows on a given spray. */
	private static final float GROWTH_CHANCE = 0.0875f;

	/**
	 * Only fluids that HusbandryFluids.isSlurry allows are accepted. Any change marks the block
	 * entity dirty so the level saves it.
	 */
	private final FluidTank tank = new FluidTank(TANK_CAPACITY, HusbandryFluids::isSlurry) {
		@Override
		protected void onContentsChanged() {
			setChanged();
		}
	};

	private int area = DEFAULT_AREA;
	private int timer;
	/**
	 * -1 never equals a real amount, so the first check after load always syncs.
	 */
	private int lastSyncedFluid = -1;

	public SprinklerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public SprinklerBlockEntity(BlockPos pos, BlockState state) {
		this(HusbandryBlockEntities.SPRINKLER.get(), pos, state);
	}

	/** The slurry reservoir (menu and goggles read amounts from it). */
	public FluidTank tank() {
		return tank;
	}

	public int area() {
		return area;
	}

	public void setArea(int value) {
		// Values outside 2..6 are clamped. An unchanged area skips both the save and the client
		// sync.
		int clamped = Math.max(MIN_AREA, Math.min(MAX_AREA, value));
		if (clamped == area)
			return;
		area = clamped;
		setChanged();
		sendData(); // sync the new area to clients
	}

	/** Slurry one spray spends across the whole spread area. */
	public int costPerSpray() {
		// Area 4 costs 4*4*2 = 32 mB. Area 6 costs 72 mB, so a full 1000 mB tank lasts 13 sprays.
		return area * area * SLURRY_PER_BLOCK;
	}

	/** Whether the shaft is turning - the spray cycle only runs then. */
	public boolean running() {
		return getSpeed() != 0;
	}

	// ==================== Menu ====================

	@Override
	public Component getDisplayName() {
		return getBlockState().getBlock().getName();
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
		return new SprinklerMenu(HusbandryMenus.SPRINKLER.get(), id, inv, this);
	}

	// ==================== Watering ====================

	@Override
	public void tick() {
		super.tick();
		if (level == null || level.isClientSide)
			return;

		// The tank level is pushed to clients at most every 10 game ticks, and only when it
		// changed.
		if (level.getGameTime() % 10 == 0 && tank.getFluidAmount() != lastSyncedFluid) {
			lastSyncedFluid = tank.getFluidAmount();
			sendData();
		}

		if (getSpeed() == 0)
			return;

		// Spray gets more often as the shaft spins faster (64 RPM gives SPRAY_INTERVAL).
		final int interval = Math.max(10, Math.round((SPRAY_INTERVAL * 64) / Math.abs(getSpeed())));
		// At 128 RPM this gives 40*64/128 = 20 ticks, and at 32 RPM it gives 80. From 256 RPM up,
		// the 10-tick floor applies. Negative speeds count the same as positive ones.
		if (++timer < interval)
			return;
		timer = 0;

		// The timer is reset before the fluid check, so a dry sprinkler waits a full interval
		// before it tries again.
		if (tank.getFluidAmount() < costPerSpray())
			return; // dry out until refilled - no free watering

		tank.drain(costPerSpray(), IFluidHandler.FluidAction.EXECUTE);
		spray((ServerLevel) level);
	}

	/** True for any block the sprinkler waters. */
	public boolean covers(BlockPos pos) {
		int half = area / 2;
		int from = -half;
		// Even areas cannot be centred on the sprinkler, so they reach one block further toward
		// negative x and z. Area 4 spans -2..1 and area 5 spans -2..2.
		int to = area % 2 == 0 ? half - 1 : half;

		int dx = pos.getX() - getBlockPos().getX();
		int dz = pos.getZ() - getBlockPos().getZ();
		// dy counts downward: the sprinkler's own layer is 0 and the lowest layer reached is
		// VERTICAL_REACH - 1 = 7 below.
		int dy = getBlockPos().getY() - pos.getY();
		return dx >= from && dx <= to
			&& dz >= from && dz <= to
			&& dy >= 0 && dy < VERTICAL_REACH;
	}

	private void spray(ServerLevel server) {
		int half = area / 2;
		int from = -half;
		// These are the same bounds as covers(), and the two must stay in step.
		int to = area % 2 == 0 ? half - 1 : half;

		for (int x = from; x <= to; x++)
			for (int z = from; z <= to; z++)
				// Every layer from the sprinkler's own height down VERTICAL_REACH blocks.
				for (int y = 0; y < VERTICAL_REACH; y++)
					grow(server, getBlockPos().offset(x, -y, z));

		showSpray(server);
	}

	/**
	 * Occasionally bonemeals a growable plant that sits on farmland or a soil
	 * planter; anything else is skipped.
	 */
	private void grow(ServerLevel server, BlockPos pos) {
		BlockState state = server.getBlockState(pos);
		if (!(state.getBlock() instanceof BonemealableBlock growable))
			return;
		// Only plants sitting on farmland or a soil planter.
		if (!isFarmed(server, pos))
			return;
		if (!growable.isValidBonemealTarget(server, pos, state))
			return;
		// This passes about 8.75% of the time, per plant per spray.
		if (server.random.nextFloat() > GROWTH_CHANCE)
			return;
		if (growable.isBonemealSuccess(server, server.random, pos, state))
			growable.performBonemeal(server, server.random, pos, state);
	}

	/** Vanilla farmland or a soil planter. */
	public static boolean isFarmland(BlockGetter level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		return state.is(Blocks.FARMLAND) || state.is(HusbandryBlocks.SOIL_PLANTER.get());
	}

	private static boolean isFarmed(BlockGetter level, BlockPos pos) {
		return isFarmland(level, pos.below());
	}

	/**
	 * Whether the block at this position is farmland or a soil planter, or a
	 * growable plant standing on one.
	 */
	public static boolean waters(BlockGetter level, BlockPos pos) {
		if (isFarmland(level, pos))
			return true;
		BlockState state = level.getBlockState(pos);
		// isFarmed checks the block below pos, so this is a plant standing on farmland or a
		// planter.
		return state.getBlock() instanceof BonemealableBlock && isFarmed(level, pos);
	}

	// ==================== Feedback ====================

	private void showSpray(ServerLevel server) {
		// Particle spread is half the area on x and z. The count grows by 2 per area step, so area
		// 4 gives 14.
		double spread = area / 2.0;
		server.sendParticles(ParticleTypes.SPLASH,
			getBlockPos().getX() + .5, getBlockPos().getY() + .4, getBlockPos().getZ() + .5,
			6 + area * 2, spread, .1, spread, 0);
	}

	// ==================== Persistence & goggles ====================

	@Override
	protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		super.write(tag, registries, clientPacket);
		tag.put("Tank", tank.writeToNBT(registries, new CompoundTag()));
		tag.putInt("Area", area);
	}

	@Override
	protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
		super.read(tag, registries, clientPacket);
		if (tag.contains("Tank"))
			tank.readFromNBT(registries, tag.getCompound("Tank"));
		// A missing Area key falls back to the default. A missing Tank key leaves the tank as it
		// is.
		area = tag.contains("Area") ? tag.getInt("Area") : DEFAULT_AREA;
	}

	@Override
	public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
		super.addToGoggleTooltip(tooltip, isPlayerSneaking);
		HusbandryLang.translate("tooltip.sprinkler.area", area, area).forGoggles(tooltip);
		HusbandryLang.translate("tooltip.sprinkler.slurry", tank.getFluidAmount(), TANK_CAPACITY).forGoggles(tooltip);
		HusbandryLang.translate("tooltip.sprinkler.cost", costPerSpray()).forGoggles(tooltip);
		return true;
	}
}
