/*
 * Milk production runs on the server tick. Every SURVEY_INTERVAL ticks the pen is re-surveyed
 * through Comfort.survey. While the stall turns and the herd is non-empty, progress builds toward
 * a cycle, and each completed cycle spends one feed from a nearby trough to add milk scaled by
 * feed quality. Tank and comfort changes reach clients through throttled sendData calls. write and
 * read carry the tank, progress and comfort report for both saves and client packets, and the
 * menu, screen and goggle tooltip read them from there.
 */
package com.alsavia.createhusbandry.content.milking;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.alsavia.createhusbandry.content.comfort.Comfort;
import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryFluids;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

/**
 * The kinetic core of the milking stall.
 *
 * <p>Each tick this block entity adds
 * {@code max(1, round(speedFactor * comfort.rateMultiplier * 10))} to a progress counter,
 * where the speed factor is {@code |RPM| / 64}, capped at 2.
 *
 * <p>One yield cycle needs {@link #BASE_INTERVAL} progress. A cycle needs feed: a
 * {@link FeedTroughBlockEntity} within range must pay for it. When no feed is available,
 * progress holds at the full interval until feed can be consumed.
 */
public class MilkingStallBlockEntity extends KineticBlockEntity implements IHaveGoggleInformation, MenuProvider {

    public static final int TANK_CAPACITY = 2000;
    public static final int MILK_PER_CYCLE = 250;

    /** Progress required for one yield cycle. */
    public static final int BASE_INTERVAL = 200;

    /** How often (ticks) the pen is re-surveyed for herd size and filth. */
    public static final int SURVEY_INTERVAL = 100;

    /** While waiting for feed, the trough is checked this often rather than every tick. */
    public static final int TROUGH_RETRY_INTERVAL = 20;

    /**
     * The tank only accepts fluids that HusbandryFluids::isMilk admits. onContentsChanged marks
     * the block entity dirty, so every fill or drain is saved.
     */
    private final FluidTank tank = new FluidTank(TANK_CAPACITY, HusbandryFluids::isMilk) {
        @Override
        protected void onContentsChanged() {
            setChanged();
        }
    };

    private static final int FLUID_SYNC_INTERVAL = 10;
    /**
     * -1 never equals a real fluid amount, so the first sync check after creation always sends
     * data.
     */
    private int lastSyncedFluid = -1;

    private ComfortReport comfort = ComfortReport.EMPTY;
    /**
     * Starts at 0, so the very first server tick runs a survey instead of waiting SURVEY_INTERVAL
     * ticks.
     */
    private int surveyTimer;
    /**
     * Stays within 0..BASE_INTERVAL. It sits at exactly BASE_INTERVAL while a finished cycle waits
     * for feed, and drops to 0 only after milk is added.
     */
    private int progress;

    public MilkingStallBlockEntity(final BlockEntityType<?> type, final BlockPos pos, final BlockState state) {
        super(type, pos, state);
    }

    public FluidTank tank() {
        return tank;
    }

    public ComfortReport comfort() {
        return comfort;
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(final int id, final Inventory inv, final Player player) {
        return new MilkingStallMenu(HusbandryMenus.MILKING_STALL.get(), id, inv, this);
    }

    @Override
    public void tick() {
        super.tick();
        // super.tick still runs on the client, but progress, surveys and syncing happen only on
        // the server.
        if (level == null || level.isClientSide) {
            return;
        }

        // Checks once every FLUID_SYNC_INTERVAL game ticks and sends only when the amount changed
        // since the last send, so a steady tank costs no packets.
        if (level.getGameTime() % FLUID_SYNC_INTERVAL == 0) {
            final int fluid = tank.getFluidAmount();
            if (fluid != lastSyncedFluid) {
                lastSyncedFluid = fluid;
                sendData();
            }
        }

        if (--surveyTimer <= 0) {
            surveyTimer = SURVEY_INTERVAL;
            final ComfortReport surveyed = Comfort.survey(level, getBlockPos(), Cow.class);
            // The comparison relies on ComfortReport equality, so an unchanged pen triggers no
            // sync.
            if (!surveyed.equals(comfort)) {
                comfort = surveyed;
                sendData();
            }
        }

        final float speed = getSpeed();
        // Returning here freezes progress rather than resetting it, so a stall that stops turning
        // resumes where it left off.
        if (speed == 0f || !comfort.hasAnimals()) {
            return;
        }
        // A nearly-full tank pauses production.
        if (tank.getFluidAmount() + MILK_PER_CYCLE > TANK_CAPACITY) {
            return;
        }

        // speed 64 RPM -> factor 1.0, capped at 2x.
        final float speedFactor = Math.min(2f, Math.abs(speed) / 64f);
        // Captured before the increment. It is true only if an earlier tick already clamped
        // progress at BASE_INTERVAL, which separates a cycle that has just completed from one
        // stuck waiting for feed.
        final boolean waitingForFeed = progress >= BASE_INTERVAL;
        // Example: 32 RPM gives factor 0.5; with rateMultiplier 1.0 that is round(5) = 5 per tick,
        // so 40 ticks per cycle. The max(1) keeps progress moving even when the product rounds to
        // 0.
        progress += Math.max(1, Math.round(speedFactor * comfort.rateMultiplier() * 10));
        if (progress < BASE_INTERVAL) {
            return;
        }
        // Clamping drops any overshoot, so surplus progress never carries into the next cycle, and
        // it leaves the value that marks the waiting state.
        progress = BASE_INTERVAL;

        // A cycle that has just filled tries the trough at once; one already waiting for feed only
        // every TROUGH_RETRY_INTERVAL ticks.
        if (waitingForFeed && level.getGameTime() % TROUGH_RETRY_INTERVAL != 0) {
            return;
        }

        final FeedTroughBlockEntity trough = FeedTroughBlockEntity.findNearby(level, getBlockPos());
        if (trough == null) {
            return;
        }
        // A trough with no usable feed leaves progress clamped, and the next attempt waits for the
        // retry interval.
        final float quality = trough.feedQuality();
        if (quality <= 0f) {
            return;
        }
        // Example: quality 1.5 gives 375 mB and quality 0.5 gives 125 mB. Because yield can exceed
        // MILK_PER_CYCLE, capacity is checked again below with the real amount.
        final int yield = Math.round(MILK_PER_CYCLE * quality);
        if (tank.getFluidAmount() + yield > TANK_CAPACITY) {
            return;
        }
        // Feed is consumed only after every other check passes, so none is spent on a cycle whose
        // milk cannot be stored.
        if (!trough.consumeFeed()) {
            return;
        }

        // Progress resets only after feed was actually consumed; every earlier return leaves it at
        // BASE_INTERVAL.
        progress = 0;
        tank.fill(new FluidStack(NeoForgeMod.MILK.get(), yield), IFluidHandler.FluidAction.EXECUTE);
        setChanged();
    }

    @Override
    protected void write(final CompoundTag tag, final HolderLookup.Provider registries, final boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // clientPacket is not checked, so saves and client sync carry the same fields under the
        // keys read() expects.
        tag.put("Tank", tank.writeToNBT(registries, new CompoundTag()));
        tag.putInt("Progress", progress);
        final CompoundTag comfortTag = new CompoundTag();
        comfortTag.putInt("Animals", comfort.animals());
        comfortTag.putInt("OpenSpace", comfort.openSpace());
        comfortTag.putInt("Bedding", comfort.bedding());
        comfortTag.putInt("Filth", comfort.filth());
        comfortTag.putFloat("Score", comfort.score());
        tag.put("Comfort", comfortTag);
    }

    @Override
    protected void read(final CompoundTag tag, final HolderLookup.Provider registries, final boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        if (tag.contains("Tank")) {
            tank.readFromNBT(registries, tag.getCompound("Tank"));
        }
        // A tag without "Progress" yields 0.
        progress = tag.getInt("Progress");
        // When the tag has no "Comfort" entry, the current report is kept rather than reset to
        // EMPTY.
        if (tag.contains("Comfort")) {
            final CompoundTag comfortTag = tag.getCompound("Comfort");
            comfort = new ComfortReport(
                    comfortTag.getInt("Animals"),
                    comfortTag.getInt("OpenSpace"),
                    comfortTag.getInt("Bedding"),
                    comfortTag.getInt("Filth"),
                    comfortTag.getFloat("Score"));
        }
    }

    @Override
    public boolean addToGoggleTooltip(final List<Component> tooltip, final boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        HusbandryLang.translate("tooltip.comfort",
                Component.translatable(comfort.grade().translationKey()).withStyle(comfort.grade().colour()))
                .forGoggles(tooltip);
        // The filth line appears only when filth is positive, matching the screen.
        if (comfort.filth() > 0) {
            HusbandryLang.translate("tooltip.filth", comfort.filth()).forGoggles(tooltip);
        }
        HusbandryLang.translate("tooltip.herd", comfort.animals()).forGoggles(tooltip);
        HusbandryLang.translate("tooltip.milk", tank.getFluidAmount(), TANK_CAPACITY).forGoggles(tooltip);
        // Returning true makes the goggle tooltip show.
        return true;
    }
}
