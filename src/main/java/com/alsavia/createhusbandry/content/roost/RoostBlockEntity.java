package com.alsavia.createhusbandry.content.roost;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.alsavia.createhusbandry.content.gui.MachineAccess;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;
import com.alsavia.createhusbandry.registry.HusbandryTags;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The roost's state + logic.
 *
 * <h3>Inventory</h3>
 * {@link #SLOT_COUNT} slots in two zones:
 * <ul>
 *   <li><b>Cushion slots</b> {@code [0, CUSHION_SLOTS)} — one cushion each. Every cushion halves the
 *       lay interval.</li>
 *   <li><b>Egg slots</b> {@code [CUSHION_SLOTS, SLOT_COUNT)} — where laid eggs are collected.</li>
 * </ul>
 *
 * <h3>Residents</h3>
 * A taken-in chicken is <b>stored here as NBT and discarded from the world</b>. It is released on
 * top of the roost once its timer runs out, after which the perch waits {@link #OUTSIDE_TICKS}
 * before taking in another bird.
 *
 * <h3>Lay rate</h3>
 * The base interval is {@link #BASE_LAY_TICKS}, shortened by bedding below the roost and by
 * cushions, and never below {@link #MIN_LAY_TICKS}.
 */
public class RoostBlockEntity extends BlockEntity implements IHaveGoggleInformation, MenuProvider {

	/**
	 * isOccupied, the renderer and the menu all assume a single perch. isOccupied reads only perch
	 * 0.
	 */
	public static final int PERCHES = 1;
	public static final int CUSHION_SLOTS = 3;
	public static final int EGG_SLOTS = 3;

	/** First egg-zone slot index. */
	public static final int FIRST_EGG_SLOT = CUSHION_SLOTS;
	public static final int SLOT_COUNT = CUSHION_SLOTS + EGG_SLOTS;
	// how long a roosting bird stays inside, and how long the perch rests after releasing it
	public static final int INSIDE_TICKS = 60 * 20 * 3;
	/**
	 * At 20 ticks per second, a bird stays inside for 3600 ticks (three minutes) and the perch
	 * then rests for 2400 ticks (two minutes).
	 */
	public static final int OUTSIDE_TICKS = 60 * 20 * 2;

	/** A hen on a bare roost lays one egg per minute. */
	public static final int BASE_LAY_TICKS = 60 * 20;
	/** The floor for the interval once bedding and cushions have run their course. */
	public static final int MIN_LAY_TICKS = 20;

	/** How far around the roost it looks for a chicken to take in. */
	private static final int CATCH_RADIUS = 5;

	/** Number of bedding positions in the 3x3 below the roost; a full ring gives the whole bonus. */
	private static final int BEDDING_SLOTS = 9;

	/**
	 * The bedding ring is rescanned every two seconds, not every tick. It is a 3x3 block read and it
	 * only changes when the floor is edited.
	 */
	private static final int BEDDING_RECHECK_TICKS = 40;

	private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
		@Override
		public boolean isItemValid(int slot, ItemStack stack) {
			// cushion zone accepts only cushions; egg zone accepts only eggs
			return slot < CUSHION_SLOTS
					? stack.is(HusbandryBlocks.CUSHION.get().asItem())
					: stack.is(net.minecraft.world.item.Items.EGG);
		}

		@Override
		public int getSlotLimit(int slot) {
			// one cushion per slot; eggs stack normally
			return slot < CUSHION_SLOTS ? 1 : super.getSlotLimit(slot);
		}

		@Override
		protected void onContentsChanged(int slot) {
			// Every change is pushed to clients so the renderer's cushions and the menu slots
			// follow the inventory.
			setChanged();
			if (level != null && !level.isClientSide())
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
		}
	};

	private final MachineAccess automationAccess = new MachineAccess(inventory, CUSHION_SLOTS);

	// ---- runtime state, indexed by perch ----
	private final boolean[] occupied = new boolean[PERCHES];
	/**
	 * This holds release time while occupied and cooldown while empty. At zero on an empty perch
	 * it means "try to take in now".
	 */
	private final int[] timers = new int[PERCHES];     // ticks until release, or until the next take-in attempt
	private final int[] layProgress = new int[PERCHES];   // ticks toward the next egg
	@Nullable
	private final CompoundTag[] residents = new CompoundTag[PERCHES];

	/** How many of the bedding positions below the floor are a permitted material. 0..{@link #BEDDING_SLOTS}. */
	private int bedding;
	/**
	 * This starts at zero and is never saved, so the first tick after placement or load rescans
	 * the floor at once.
	 */
	private int beddingTimer;

	public RoostBlockEntity(BlockPos pos, BlockState state) {
		super(HusbandryBlockEntities.ROOST.get(), pos, state);
	}

	// ──────────────────────────────────────────────────────── accessors ──

	public ItemStackHandler inventory() {
		return inventory;
	}

	/** The item handler exposed to automation. */
	public IItemHandler automationAccess() {
		return automationAccess;
	}

	/** The bedding surveyed beneath the floor, 0..{@link #BEDDING_SLOTS}. Accurate to within a few seconds. */
	public int bedding() {
		return bedding;
	}

	/**
	 * Each cushion slot holds at most one item, so counting non-empty slots counts cushions.
	 */
	public int cushions() {
		int n = 0;
		for (int slot = 0; slot < CUSHION_SLOTS; slot++)
			if (!inventory.getStackInSlot(slot).isEmpty()) n++;
		return n;
	}

	public boolean isOccupied() {
		return occupied[0];
	}

	public int residents() {
		int n = 0;
		for (boolean o : occupied) if (o) n++;
		return n;
	}

	/**
	 * The ticks from one egg to the next. Computed from the current bedding and cushions, never
	 * stored.
	 */
	public int layInterval() {
		// a fully bedded floor halves the interval
		float beddingFactor = 1f - 0.5f * (bedding / (float) BEDDING_SLOTS);

		// each cushion halves it again
		int ticks = Math.round(BASE_LAY_TICKS * beddingFactor) >> cushions();

		// never faster than one egg per MIN_LAY_TICKS
		return Math.max(MIN_LAY_TICKS, ticks);
	}

	// ──────────────────────────────────────────────────────── tick ──

	public static void serverTick(Level level, BlockPos pos, BlockState state, RoostBlockEntity be) {
		be.tickRoost((ServerLevel) level, pos);
	}

	private void tickRoost(ServerLevel level, BlockPos pos) {
		// The pre-decrement means the check is true on the very first tick, when the timer is
		// still zero.
		if (--beddingTimer <= 0) {
			beddingTimer = BEDDING_RECHECK_TICKS;
			countBedding(level, pos);
		}

		// Worked values: bedding 4 gives 1200 * (1 - 0.5*4/9) = 933, halved to 466 by one cushion.
		// Full bedding with three cushions gives 600 >> 3 = 75, so with these constants the
		// 20-tick floor is never reached. The interval is computed once per tick and shared by all
		// perches.
		int layInterval = layInterval();
		for (int perch = 0; perch < PERCHES; perch++) {
			if (occupied[perch]) {
				tickResident(level, pos, perch, layInterval);
			} else if (timers[perch] > 0) {
				timers[perch]--;  // post-release cooldown
			} else {
				// A fresh or cooled-down perch searches every tick until it finds a chicken.
				tryTakeIn(level, pos, perch);
			}
		}
	}

	private void tickResident(ServerLevel level, BlockPos pos, int perch, int layInterval) {
		// The progress check uses >= so that a drop in interval below the current progress lays on
		// the next tick instead of stalling. Laying runs before the release check, so an egg due
		// on the last tick is still laid.
		if (++layProgress[perch] >= layInterval) {
			layProgress[perch] = 0;
			layEgg();
		}
		if (--timers[perch] <= 0) {
			release(level, pos, perch);
		}
	}

	/** Puts one egg into the first egg slot with room. If every egg slot is full the egg is lost. */
	private void layEgg() {
		// insertItem returns the remainder. Once every egg slot is full the remainder is dropped,
		// and layEgg lays nothing.
		ItemStack egg = new ItemStack(net.minecraft.world.item.Items.EGG);
		for (int slot = FIRST_EGG_SLOT; slot < SLOT_COUNT && !egg.isEmpty(); slot++)
			egg = inventory.insertItem(slot, egg, false);
		setChanged();
	}

	/** Finds a grown chicken close enough to step inside and stores it as saved NBT. */
	private void tryTakeIn(ServerLevel level, BlockPos pos, int perch) {
		// The box reaches CATCH_RADIUS blocks past each face of the roost block, an 11x11x11
		// volume.
		List<Chicken> candidates = level.getEntitiesOfClass(
				Chicken.class,
				new AABB(pos).inflate(CATCH_RADIUS),
				// only living adults are taken in
				bird -> bird.isAlive() && !bird.isBaby());
		if (candidates.isEmpty()) return;

		// The first match is taken in whatever order the level returns them.
		Chicken chicken = candidates.get(0);
		CompoundTag saved = new CompoundTag();
		// If save fails, nothing has been changed yet, so the chicken stays in the world.
		if (!chicken.save(saved)) return;  // entity refusing to serialise; try again later, not crash

		residents[perch] = saved;
		occupied[perch] = true;
		timers[perch] = INSIDE_TICKS;
		layProgress[perch] = 0;
		// The chicken is discarded only after its tag and the perch state are recorded.
		chicken.discard();
		setChanged();
		level.sendBlockUpdated(pos, getBlockState(), getBlockState(), Block.UPDATE_ALL);
	}

	/** Hops the resident out on top, restored from the NBT it was saved with. */
	private void release(ServerLevel level, BlockPos pos, int perch) {
		// The perch is freed and put on cooldown before spawning. If the tag is missing or fails
		// to load, the bird is lost but the perch still cycles.
		CompoundTag saved = residents[perch];
		occupied[perch] = false;
		residents[perch] = null;
		timers[perch] = OUTSIDE_TICKS;
		layProgress[perch] = 0;

		if (saved != null) {
			Entity bird = EntityType.loadEntityRecursive(saved, level, e -> e);
			if (bird != null) {
				// The bird is placed at the centre of the top face with a random yaw.
				bird.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5,
						level.random.nextFloat() * 360f, 0f);
				level.addFreshEntity(bird);
			}
		}
		setChanged();
		level.sendBlockUpdated(pos, getBlockState(), getBlockState(), Block.UPDATE_ALL);
	}

	/**
	 * Counts the permitted bedding in the 3x3 one layer below the roost and syncs the result to
	 * clients when it changes.
	 */
	private void countBedding(ServerLevel level, BlockPos pos) {
		int seen = 0;
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				// The scan covers nine blocks one layer down, including the one directly under the
				// roost.
				cursor.set(pos.getX() + dx, pos.getY() - 1, pos.getZ() + dz);
				if (level.getBlockState(cursor).is(HusbandryTags.Blocks.BEDDING)) seen++;
			}
		// Clients are only notified when the count actually changes, not on every rescan.
		if (seen != bedding) {
			bedding = seen;
			setChanged();
			level.sendBlockUpdated(pos, getBlockState(), getBlockState(), Block.UPDATE_ALL);
		}
	}

	// ────────────────────────────────────────────────────── persistence ──

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.put("Inventory", inventory.serializeNBT(registries));
		tag.putInt("Bedding", bedding);

		ListTag perches = new ListTag();
		for (int i = 0; i < PERCHES; i++) {
			CompoundTag t = new CompoundTag();
			t.putBoolean("Occupied", occupied[i]);
			t.putInt("Timer", timers[i]);
			t.putInt("Lay", layProgress[i]);
			// A perch with no resident writes no tag, and loading maps the absence back to null.
			if (residents[i] != null) t.put("Resident", residents[i]);
			perches.add(t);
		}
		tag.put("Perches", perches);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		// If the tag has no inventory, the current contents are kept rather than cleared.
		if (tag.contains("Inventory")) inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
		bedding = tag.getInt("Bedding");

		ListTag perches = tag.getList("Perches", Tag.TAG_COMPOUND);
		// Extra saved perches are ignored. Missing ones keep their current values.
		for (int i = 0; i < PERCHES && i < perches.size(); i++) {
			CompoundTag t = perches.getCompound(i);
			occupied[i] = t.getBoolean("Occupied");
			timers[i] = t.getInt("Timer");
			layProgress[i] = t.getInt("Lay");
			residents[i] = t.contains("Resident") ? t.getCompound("Resident") : null;
		}
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		CompoundTag tag = super.getUpdateTag(registries);
		// The update tag carries the full save, including the resident's NBT, so clients see
		// inventory and occupancy.
		saveAdditional(tag, registries);
		return tag;
	}

	@Nullable
	@Override
	public Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> getUpdatePacket() {
		// The packet carries getUpdateTag's contents.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	// ────────────────────────────────────────────────────── menu ──

	@Override
	public Component getDisplayName() {
		return getBlockState().getBlock().getName();
	}

	@Override
	@Nullable
	public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
		return new RoostMenu(HusbandryMenus.ROOST.get(), id, inv, this);
	}

	// ────────────────────────────────────────────────────── goggles ──

	@Override
	public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
		HusbandryLang.translate("tooltip.roost.residents", residents(), PERCHES).forGoggles(tooltip);
		HusbandryLang.translate("tooltip.roost.bedding", bedding, BEDDING_SLOTS).forGoggles(tooltip);
		HusbandryLang.translate("tooltip.roost.cushions", cushions(), CUSHION_SLOTS).forGoggles(tooltip);
		// The rate is shown in seconds: for example, 1200 ticks shows as "60.0".
		HusbandryLang.translate("tooltip.roost.rate", "%.1f".formatted(layInterval() / 20f)).forGoggles(tooltip);
		return true;
	}
}
