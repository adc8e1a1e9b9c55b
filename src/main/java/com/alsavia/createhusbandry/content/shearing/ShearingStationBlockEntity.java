package com.alsavia.createhusbandry.content.shearing;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.alsavia.createhusbandry.content.comfort.Comfort;
import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.feed.TintedFeedItem;
import com.alsavia.createhusbandry.content.gui.MachineAccess;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The Shearing Station: a kinetic machine that accrues progress on rotation, scaled
 * by the {@link Comfort} report of the surrounding sheep. Once a cycle is complete it
 * shears a nearby sheep that is ready for shearing, consuming one serving of feed from
 * a nearby {@link FeedTroughBlockEntity Feed Trough}. The feed's quality scales the
 * {@link HusbandryItems#RAW_FLEECE raw fleece} yield and its tint, if any, is applied
 * to the sheared sheep.
 *
 * <p>When the inventory has no room for the yield the cycle holds before any sheep is
 * sheared, so no fleece is lost. With no shaft turning, the station does nothing.</p>
 */
public class ShearingStationBlockEntity extends KineticBlockEntity implements IHaveGoggleInformation, MenuProvider {

    /**
     * The menu lays out this many slots and reports it as its machine slot count, and insert()
     * tries them in index order.
     */
    public static final int SLOT_COUNT = 4;

    /** Progress needed per cycle. */
    public static final int BASE_INTERVAL = 240;

    /** Fleece per cycle at full feed quality. */
    public static final int FLEECE_PER_CYCLE = 1;

    /**
     * Ticks between comfort surveys. The timer is not saved, so a reloaded station surveys on its
     * first server tick.
     */
    public static final int SURVEY_INTERVAL = 100;

    /**
     * Once a cycle is complete, a sheep is searched for only on game ticks that are a multiple of
     * this value, not on every tick.
     */
    public static final int TROUGH_RETRY_INTERVAL = 20;

    /** How far the station's arm reaches for a willing sheep. */
    private static final int REACH = 5;

    /**
     * Any change to the slots marks the block entity dirty so the contents are saved.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) { setChanged(); }
    };

    private final MachineAccess automationAccess = new MachineAccess(inventory, 0);

    private ComfortReport comfort = ComfortReport.EMPTY;

    /**
     * Starts at 0, so the pre-decrement in tick() gives -1 and the first tick surveys at once.
     */
    private int surveyTimer;

    /** Accrued rotation toward the next fleece. */
    private int progress;

    /**
     * Saved and synced by ordinal, so it depends on the declaration order of ShearingStatus.
     */
    private ShearingStatus status = ShearingStatus.NO_SHEEP;

    public ShearingStationBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ShearingStationBlockEntity(BlockPos pos, BlockState state) {
        this(HusbandryBlockEntities.SHEARING_STATION.get(), pos, state);
    }

    public ItemStackHandler inventory() { return inventory; }

    public IItemHandler automationAccess() { return automationAccess; }

    public ComfortReport comfort() { return comfort; }

    /** Progress toward the next fleece as a percentage of a fresh cycle. */
    public int progressPercent() {
        // progress is clamped to BASE_INTERVAL in tick(), and integer division floors: 120 gives
        // 50 and 239 gives 99.
        return Math.min(100, progress * 100 / BASE_INTERVAL);
    }

    public ShearingStatus status() { return status; }

    /**
     * Syncs only on a real change, so a stall that repeats every retry does not send a packet each
     * time.
     */
    private void setStatus(ShearingStatus next) {
        if (status == next) return;
        status = next;
        setChanged();
        sendData();
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new ShearingStationMenu(HusbandryMenus.SHEARING_STATION.get(), containerId, playerInventory, this);
    }

    /** True if the whole fleece yield would fit, without inserting anything. */
    private boolean hasRoomFor(int amount) {
        // Simulated insert, so the slots are left untouched.
        return insert(new ItemStack(HusbandryItems.RAW_FLEECE.get(), amount), true).isEmpty();
    }

    @Override
    public void tick() {
        super.tick();
        if (level == null || level.isClientSide) return; // the machine is server logic; clients render from sync

        if (--surveyTimer <= 0) {
            surveyTimer = SURVEY_INTERVAL;
            ComfortReport surveyed = Comfort.survey(level, getBlockPos(), Sheep.class);
            // Clients are sent data only when the report differs, not after every survey.
            if (!surveyed.equals(comfort)) {
                comfort = surveyed;
                sendData();
            }
        }

        if (!comfort.hasAnimals()) { // no flock nearby: nothing to work on
            setStatus(ShearingStatus.NO_SHEEP);
            return;
        }
        // A stopped shaft leaves the last status in place, which is why the screen checks rotation
        // separately.
        if (getSpeed() == 0) return; // the shaft stopped: the accrual froze, status unchanged

        // Speed (capped at twice the base) and comfort scale the accrual.
        float speedFactor = Math.min(2f, Math.abs(getSpeed()) / 64f);
        // Worked example: at 64 RPM with a multiplier of 1.0 the gain is 10 per tick, so a cycle
        // takes 24 ticks. At 128 RPM or more, the factor is capped at 2 and the gain is 20. The minimum
        // of 1 means low comfort still makes progress. abs() makes both spin directions count the
        // same.
        progress += Math.max(1, Math.round(speedFactor * comfort.rateMultiplier() * 10f));
        if (progress < BASE_INTERVAL) {
            // The goggles show progress, so clients are told of it every 10 game ticks.
            if (level.getGameTime() % 10 == 0) sendData();
            return;
        }
        // Clamping holds a finished cycle at exactly 100% while it waits, and progress cannot keep
        // growing during the wait.
        progress = BASE_INTERVAL;

        // A cycle is done; look for a sheep only once every retry interval.
        if (level.getGameTime() % TROUGH_RETRY_INTERVAL != 0) return;

        // Only one sheep is sheared per cycle. Until one is found, progress stays full.
        Sheep sheep = findShearableSheep();
        if (sheep == null) { // no sheep ready for shearing: hold the cycle ready
            setStatus(ShearingStatus.NOT_READY);
            return;
        }
        // Shearing needs feed from a nearby trough.
        FeedTroughBlockEntity trough = FeedTroughBlockEntity.findNearby(level, getBlockPos());
        if (trough == null) {
            setStatus(ShearingStatus.NO_FEED);
            return;
        }
        // Worked yield: quality 0.4 rounds to 0 and is raised to 1, quality 1.6 gives 2, and
        // quality 2.5 gives 3. Zero or negative quality counts as no feed.
        float quality = trough.feedQuality();
        if (quality <= 0f) {
            setStatus(ShearingStatus.NO_FEED);
            return;
        }
        // Quality scales the yield; at least one fleece per cycle.
        int yield = Math.max(1, Math.round(quality * FLEECE_PER_CYCLE));
        // This check comes before any feed is consumed or any sheep is sheared, so a full
        // inventory costs neither one.
        if (!hasRoomFor(yield)) { // hold the fleece rather than lose it
            setStatus(ShearingStatus.FULL);
            return;
        }
        // The tint is read before consumeFeed() runs, so it is the tint present before the serving
        // is removed.
        DyeColor tint = trough.feedTint();
        // If consumption fails, nothing is sheared and progress stays at the full interval for the
        // next retry.
        if (!trough.consumeFeed()) {
            setStatus(ShearingStatus.NO_FEED);
            return;
        }
        // From here, RUNNING stays set through the whole accrual of the next cycle until some
        // later check stalls it.
        setStatus(ShearingStatus.RUNNING);
        progress = 0;
        sheep.setSheared(true);
        // With a null player, the server sends the sound to every nearby player.
        level.playSound(null, sheep.blockPosition(), SoundEvents.SHEEP_SHEAR, SoundSource.BLOCKS, 1f, 1f);
        // Room for the yield was confirmed on this same tick, so the whole yield fits.
        store(yield);
        // Tinted feed dyes the sheared sheep.
        if (tint != null) {
            TintedFeedItem.apply(sheep, tint);
        }
        // Saves the reset progress and the new contents, and sends them to clients.
        setChanged();
        sendData();
    }

    /** The first sheep within reach that is ready for shearing. */
    private Sheep findShearableSheep() {
        // The unit cube around the station grown by REACH on every side, giving an 11×11×11 box.
        AABB reach = new AABB(getBlockPos()).inflate(REACH);
        // Returns the first match in the order the level lists entities. Sheep that are not ready
        // are filtered out.
        for (Sheep sheep : level.getEntitiesOfClass(Sheep.class, reach, Sheep::readyForShearing)) {
            return sheep;
        }
        return null;
    }

    private void store(int amount) {
        insert(new ItemStack(HusbandryItems.RAW_FLEECE.get(), amount), false);
    }

    /**
     * Fills slots 0 to 3 in order and stops once nothing is left. The simulate flag is passed to
     * every slot, and whatever did not fit is returned.
     */
    private ItemStack insert(ItemStack yield, boolean simulate) {
        ItemStack remaining = yield;
        for (int slot = 0; slot < inventory.getSlots() && !remaining.isEmpty(); slot++) {
            remaining = inventory.insertItem(slot, remaining, simulate);
        }
        return remaining;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.putInt("Progress", progress);
        // Stored as an ordinal, so reordering ShearingStatus changes the meaning of saved data.
        tag.putInt("Status", status.ordinal());
        CompoundTag comfortTag = new CompoundTag();
        comfortTag.putInt("Animals", comfort.animals());
        comfortTag.putInt("OpenSpace", comfort.openSpace());
        comfortTag.putInt("Bedding", comfort.bedding());
        comfortTag.putInt("Filth", comfort.filth());
        comfortTag.putFloat("Score", comfort.score());
        tag.put("Comfort", comfortTag);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // With no Inventory tag, the current contents are kept.
        if (tag.contains("Inventory")) inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        // A missing key reads as 0, which means a fresh cycle.
        progress = tag.getInt("Progress");
        // byOrdinal clamps, so an out-of-range value still loads as a valid status.
        status = ShearingStatus.byOrdinal(tag.getInt("Status"));
        // With no Comfort tag, the current report is kept.
        if (tag.contains("Comfort")) {
            CompoundTag comfortTag = tag.getCompound("Comfort");
            comfort = new ComfortReport(
                    comfortTag.getInt("Animals"),
                    comfortTag.getInt("OpenSpace"),
                    comfortTag.getInt("Bedding"),
                    comfortTag.getInt("Filth"),
                    comfortTag.getFloat("Score"));
        }
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        HusbandryLang.translate("tooltip.comfort",
                        Component.translatable(comfort.grade().translationKey()).withStyle(comfort.grade().colour()))
                .forGoggles(tooltip);
        if (comfort.filth() > 0) {
            HusbandryLang.translate("tooltip.filth", comfort.filth()).forGoggles(tooltip);
        }
        HusbandryLang.translate("tooltip.flock", comfort.animals()).forGoggles(tooltip);
        HusbandryLang.translate("tooltip.fleece", storedFleece()).forGoggles(tooltip);
        // While running, the goggles show progress. Any other status is shown by name.
        if (status == ShearingStatus.RUNNING) {
            HusbandryLang.translate("tooltip.progress", progressPercent()).forGoggles(tooltip);
        } else {
            HusbandryLang.translate("tooltip.status",
                            Component.translatable(status.translationKey()).withStyle(status.colour()))
                    .forGoggles(tooltip);
        }
        // Returning true makes the goggle tooltip show.
        return true;
    }

    /**
     * Counts every stacked item in the slots, whatever the item.
     */
    private int storedFleece() {
        int count = 0;
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            count += inventory.getStackInSlot(slot).getCount();
        }
        return count;
    }
}
