package com.alsavia.createhusbandry.content.spinning;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.alsavia.createhusbandry.content.gui.MachineAccess;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * A rotation-powered spinning wheel: washed fleece goes in, yarn comes out.
 * It holds its items in an {@link ItemStackHandler}, shown in a menu and
 * exposed to automation through {@link #automationAccess()}.
 */
public class SpinningWheelBlockEntity extends KineticBlockEntity implements IHaveGoggleInformation, MenuProvider {

    public static final int INPUT_SLOT = 0;
    public static final int FIRST_OUTPUT_SLOT = 1;
    public static final int OUTPUT_SLOTS = 2;
    /**
     * insertYarn and the menu loop over the output slots from FIRST_OUTPUT_SLOT up to this count.
     */
    public static final int SLOT_COUNT = FIRST_OUTPUT_SLOT + OUTPUT_SLOTS;

    /** Units of progress needed to spin one fleece; the faster the shaft turns, the more are added per tick. */
    public static final int SPIN_COST = 200;
    /** Yarn produced from a single fleece. */
    public static final int YARN_PER_FLEECE = 2;

    /** The input slot takes washed fleece, the output slots take yarn. */
    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Every slot other than INPUT_SLOT is treated as a yarn output.
            return slot == INPUT_SLOT
                ? stack.is(HusbandryItems.WASHED_FLEECE.get())
                : stack.is(HusbandryItems.YARN.get());
        }

        @Override
        protected void onContentsChanged(int slot) {
            // This only marks the block entity for saving. Inventory changes send nothing to
            // clients here.
            setChanged();
        }
    };

    /** The view of the inventory handed to pipes, funnels and hoppers. */
    private final MachineAccess automationAccess = new MachineAccess(inventory, FIRST_OUTPUT_SLOT);

    private int progress;
    private SpinningStatus status = SpinningStatus.NO_FLEECE;

    public SpinningWheelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public SpinningWheelBlockEntity(BlockPos pos, BlockState state) {
        this(HusbandryBlockEntities.SPINNING_WHEEL.get(), pos, state);
    }

    public ItemStackHandler inventory() {
        return inventory;
    }

    public IItemHandler automationAccess() {
        return automationAccess;
    }

    public int progressPercent() {
        // Example: progress 150 of 200 gives 75.
        return Math.min(100, progress * 100 / SPIN_COST);
    }

    public SpinningStatus status() {
        return status;
    }

    /** Syncs to clients only when the status actually changes, rather than every tick. */
    private void setStatus(SpinningStatus next) {
        // A repeated status returns early, so the block is marked and synced only when the status
        // changes.
        if (status == next)
            return;
        status = next;
        setChanged();
        sendData();
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new SpinningWheelMenu(HusbandryMenus.SPINNING_WHEEL.get(), id, inv, this);
    }

    @Override
    public void tick() {
        super.tick();
        if (level == null || level.isClientSide)
            return;

        ItemStack input = inventory.getStackInSlot(INPUT_SLOT);
        if (input.isEmpty()) {
            setStatus(SpinningStatus.NO_FLEECE);
            return;
        }

        // When the input empties or the outputs fill, progress is kept rather than reset, so the
        // next fleece resumes from it.
        if (!hasRoomForYarn()) {
            setStatus(SpinningStatus.FULL);
            return;
        }

        setStatus(SpinningStatus.RUNNING);
        // The status is RUNNING even with no rotation. The screen reports missing rotation on its
        // own.
        if (getSpeed() == 0)
            return;

        // faster rotation spins faster, but always at least one unit per tick
        progress += Math.max(1, Math.round(Math.abs(getSpeed()) / 4f));
        // Example: speed 64 adds 16 per tick and finishes in 13 ticks (208). Speed 1 rounds 0.25
        // to 0 and is raised to 1, so it takes 200 ticks.
        if (progress < SPIN_COST) {
            // The goggles show progress, so clients are told of it every 10 game ticks.
            if (level.getGameTime() % 10 == 0)
                sendData();
            return;
        }

        // Progress past SPIN_COST is discarded, not carried over.
        progress = 0;
        input.shrink(1);
        // The shrunk stack is written back through the handler so its change callback runs.
        inventory.setStackInSlot(INPUT_SLOT, input);
        // The remainder is ignored because hasRoomForYarn simulated this same insert earlier in
        // the tick.
        insertYarn(new ItemStack(HusbandryItems.YARN.get(), YARN_PER_FLEECE), false);
        setChanged();
        sendData();
    }

    /** A fleece is only spun if all of its yarn fits into the output slots. */
    private boolean hasRoomForYarn() {
        return insertYarn(new ItemStack(HusbandryItems.YARN.get(), YARN_PER_FLEECE), true).isEmpty();
    }

    /** Fills the output slots in index order. Returns what wouldn't fit. */
    private ItemStack insertYarn(ItemStack stack, boolean simulate) {
        ItemStack remainder = stack;
        // Stops as soon as everything fits, so later slots are only used when earlier ones are
        // full.
        for (int slot = FIRST_OUTPUT_SLOT; slot < SLOT_COUNT && !remainder.isEmpty(); slot++)
            remainder = inventory.insertItem(slot, remainder, simulate);
        return remainder;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.putInt("Progress", progress);
        // Stored as an ordinal, so the order of SpinningStatus constants is part of the save
        // format.
        tag.putInt("Status", status.ordinal());
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // Without an "Inventory" key, the current contents are kept rather than cleared.
        if (tag.contains("Inventory"))
            inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        progress = tag.getInt("Progress");
        // An unknown ordinal is clamped, not rejected.
        status = SpinningStatus.byOrdinal(tag.getInt("Status"));
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // The inherited kinetic lines come before the wheel's own lines.
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        HusbandryLang.translate("tooltip.spinning", inventory.getStackInSlot(INPUT_SLOT).getCount())
            .forGoggles(tooltip);
        if (status == SpinningStatus.RUNNING)
            HusbandryLang.translate("tooltip.progress", progressPercent()).forGoggles(tooltip);
        else
            HusbandryLang.translate("tooltip.status", Component.translatable(status.translationKey()).withStyle(status.colour()))
                .forGoggles(tooltip);
        return true;
    }
}
