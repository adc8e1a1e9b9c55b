package com.alsavia.createhusbandry.content.churn;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryFluids;
import com.alsavia.createhusbandry.registry.HusbandryItems;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Logic and storage for the milk churn.
 *
 * <p>The shaft-driven paddle advances progress in proportion to rotation speed;
 * each completed churn turns a fixed quantity of stored milk into one butter item.
 * When the tank is short of milk, a cow standing next to the churn serves as the
 * source instead.</p>
 */
public class ChurnBlockEntity extends KineticBlockEntity implements IHaveGoggleInformation, MenuProvider {

    /**
     * Holds 1000 / 250 = 4 butters' worth of milk.
     */
    public static final int TANK_CAPACITY = 1000;

    /** Millibuckets of milk consumed per butter produced. */
    public static final int MILK_PER_BUTTER = 250;

    /** Progress needed to produce one butter. */
    public static final int PROCESS_TICKS = 120;

    /** Radius, in blocks, the churn scans for cows. */
    public static final int COW_RADIUS = 1;

    /** Ticks between cow scans - roughly once per second. */
    public static final int COW_CHECK_INTERVAL = 20;

    // Accepts milk only.
    private final FluidTank tank = new FluidTank(TANK_CAPACITY, HusbandryFluids::isMilk) {
        // Marks the block entity dirty so tank changes are saved.
        @Override protected void onContentsChanged() { setChanged(); }
    };

    private final ItemStackHandler output = new ItemStackHandler(1) {
        // Rejecting every item keeps players and automation from inserting into the slot. tick()
        // fills it through setStackInSlot, which this check does not block.
        @Override public boolean isItemValid(int slot, ItemStack stack) { return false; }
        @Override protected void onContentsChanged(int slot) { setChanged(); }
    };

    /** Ticks between tank-level syncs - see {@link #syncFluidLevel()}. */
    private static final int FLUID_SYNC_INTERVAL = 10;
    /**
     * Starts at -1, which no tank amount can equal, so the first sync always sends.
     */
    private int lastSyncedFluid = -1;

    private int progress;
    private boolean cowNearby;
    private int cowCheckTimer;

    public ChurnBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Whether a cow was found within {@link #COW_RADIUS} on the last scan. */
    public boolean cowNearby() { return cowNearby; }

    /** Whether the tank holds enough milk for one butter. Also gates the goggle source text. */
    public boolean hasMilk() {
        return tank.getFluidAmount() >= MILK_PER_BUTTER;
    }

    public FluidTank tank() {
        return tank;
    }

    public ItemStackHandler output() {
        return output;
    }

    public int progress() {
        return progress;
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inv, Player player) {
        return new ChurnMenu(HusbandryMenus.CHURN.get(), containerId, inv, this);
    }

    @Override
    public void tick() {
        super.tick();
        // All churning runs on the server. Clients receive state through sendData and the menu's
        // tracked values.
        if (level == null || level.isClientSide) return;

        syncFluidLevel();

        // Rescan for cows periodically and notify clients when the result changes.
        if (--cowCheckTimer <= 0) {
            cowCheckTimer = COW_CHECK_INTERVAL;
            boolean found = !level.getEntitiesOfClass(Cow.class, new AABB(getBlockPos()).inflate(COW_RADIUS)).isEmpty();
            if (found != cowNearby) {
                cowNearby = found;
                sendData();
            }
        }

        // A stopped shaft keeps the current progress. Only a missing source resets it.
        if (getSpeed() == 0) return;

        // Without milk or a cow there is nothing to churn.
        if (!hasMilk() && !cowNearby) {
            progress = 0;
            return;
        }

        ItemStack current = output.getStackInSlot(0);
        // A full output stack pauses churning with progress kept, so no butter is lost.
        if (!current.isEmpty() && current.getCount() >= current.getMaxStackSize()) {
            return;
        }

        // Speed-scaled progress, at least one per tick.
        progress += Math.max(1, Math.round(Math.abs(getSpeed()) / 16f));
        if (progress < PROCESS_TICKS) return;
        // Any overshoot past PROCESS_TICKS is discarded rather than carried over.
        progress = 0;

        // Prefer stored milk, but fall back to a nearby cow.
        if (hasMilk()) {
            tank.drain(MILK_PER_BUTTER, IFluidHandler.FluidAction.EXECUTE);
        } else if (!cowNearby) {
            return;
        }

        if (current.isEmpty()) {
            output.setStackInSlot(0, new ItemStack(HusbandryItems.BUTTER.get()));
        } else {
            // Writing the grown stack back through setStackInSlot fires onContentsChanged.
            current.grow(1);
            output.setStackInSlot(0, current);
        }
        setChanged();
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.put("Tank", tank.writeToNBT(registries, new CompoundTag()));
        tag.put("Output", output.serializeNBT(registries));
        tag.putInt("Progress", progress);
        // Saved and sent to clients so the source text is right before the next cow scan.
        tag.putBoolean("CowNearby", cowNearby);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // A missing key leaves the tank or output as it is.
        if (tag.contains("Tank")) tank.readFromNBT(registries, tag.getCompound("Tank"));
        if (tag.contains("Output")) output.deserializeNBT(registries, tag.getCompound("Output"));
        progress = tag.getInt("Progress");
        cowNearby = tag.getBoolean("CowNearby");
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        HusbandryLang.translate("tooltip.milk", tank.getFluidAmount(), TANK_CAPACITY).forGoggles(tooltip);
        HusbandryLang.translate(sourceKey("tooltip")).forGoggles(tooltip);
        return true;
    }

    /**
     * Pushes the current tank level to clients every {@link #FLUID_SYNC_INTERVAL}
     * ticks, but only when the amount has changed since the last sync.
     */
    private void syncFluidLevel() {
        // Only runs on game times divisible by 10, so a client can see a level up to 9 ticks late.
        if (level.getGameTime() % FLUID_SYNC_INTERVAL != 0) return;
        int amount = tank.getFluidAmount();
        if (amount != lastSyncedFluid) {
            lastSyncedFluid = amount;
            sendData();
        }
    }

    /**
     * Milk takes priority over the cow, matching the order tick() uses. For example, prefix
     * "tooltip" gives "tooltip.source.milk".
     */
    public String sourceKey(String keyPrefix) {
        if (hasMilk()) return keyPrefix + ".source.milk";
        return cowNearby ? keyPrefix + ".source.cow" : keyPrefix + ".source.none";
    }

}
