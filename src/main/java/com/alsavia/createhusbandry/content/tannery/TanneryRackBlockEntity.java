/*
 * Turns raw hide into tanned leather using water from a built-in tank. Each server tick,
 * serverTick hands off to tickProcessing, which counts progress while the input holds a hide and
 * the tank holds at least WATER_PER_HIDE. After PROCESS_TICKS qualifying ticks it takes one hide
 * and 100 mB of water and adds one leather to the output. Tank changes update the block's WATER
 * property. Input changes and periodic fluid checks send block updates, whose update tag carries
 * the full saved state. The block entity also opens a TanneryRackMenu and adds goggle tooltip
 * lines.
 */
package com.alsavia.createhusbandry.content.tannery;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryFluids;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

public class TanneryRackBlockEntity extends BlockEntity implements IHaveGoggleInformation, MenuProvider {
    public static final int TANK_CAPACITY = 1000;
    /**
     * 1000 / 10 = 100 mB per hide, so a full tank is enough for ten hides.
     */
    public static final int WATER_PER_HIDE = TANK_CAPACITY / 10; // 100mb
    public static final int PROCESS_TICKS = 400;

    /**
     * Only fluids accepted by HusbandryFluids::isWater can be filled in; each change marks the
     * block dirty and recomputes the WATER block state.
     */
    private final FluidTank tank = new FluidTank(TANK_CAPACITY, HusbandryFluids::isWater) {
        @Override
        protected void onContentsChanged() {
            setChanged();
            updateWaterLevel();
        }
    };

    /**
     * Accepts raw hide only; every change also sends a block update so clients render the current
     * slot contents.
     */
    private final ItemStackHandler input = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return stack.is(HusbandryItems.RAW_HIDE.get());
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // Sync the input slot to clients as soon as it changes.
            if (level != null && !level.isClientSide) {
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }
    };

    /**
     * Rejecting everything in isItemValid keeps players and automation from inserting here;
     * tickProcessing still fills the slot through setStackInSlot, which does not consult
     * isItemValid.
     */
    private final ItemStackHandler output = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return false; // output only, nothing may be inserted
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    private static final int FLUID_SYNC_INTERVAL = 10;
    /**
     * Starts at -1 so the first sync tick always differs from any real amount and forces an
     * initial update; the value is not saved.
     */
    private int lastSyncedFluid = -1;

    /**
     * Counts qualifying ticks toward PROCESS_TICKS; it is saved with the block and copied to the
     * open menu.
     */
    private int progress;

    public TanneryRackBlockEntity(BlockPos pos, BlockState state) {
        super(HusbandryBlockEntities.TANNERY_RACK.get(), pos, state);
    }

    public FluidTank tank() { return tank; }
    public ItemStackHandler input() { return input; }
    public ItemStackHandler output() { return output; }
    public int progress() { return progress; }

    /** Sets {@link TanneryRackBlock#WATER} (0..3) from how full the tank is. */
    private void updateWaterLevel() {
        // The block state is only set on the server, and its UPDATE_ALL change then reaches clients.
        if (level == null || level.isClientSide) return;
        // Maps the amount onto 0..3. For example, 0 gives 0, 1 to 334 give 1 (334: 1 + 999/1000 =
        // 1), 335 to 667 give 2, and 668 to 1000 give 3.
        int amount = tank.getFluidAmount();
        int wanted = amount <= 0 ? 0 : Math.min(3, 1 + (amount - 1) * 3 / TANK_CAPACITY);
        BlockState state = getBlockState();
        // The hasProperty check covers a state without WATER; comparing first avoids a setBlock
        // and neighbour update when the level is unchanged.
        if (state.hasProperty(TanneryRackBlock.WATER) && state.getValue(TanneryRackBlock.WATER) != wanted)
            level.setBlock(getBlockPos(), state.setValue(TanneryRackBlock.WATER, wanted), Block.UPDATE_ALL);
    }

    /**
     * Ticker entry point; it ignores its arguments and runs the instance's own processing.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, TanneryRackBlockEntity be) {
        be.tickProcessing();
    }

    private void tickProcessing() {
        // Keep clients rendering a draining tank: push the changed fluid level only
        // every FLUID_SYNC_INTERVAL ticks instead of every draining tick.
        if (level != null && level.getGameTime() % FLUID_SYNC_INTERVAL == 0
                && tank.getFluidAmount() != lastSyncedFluid) {
            lastSyncedFluid = tank.getFluidAmount();
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
        // Progress is reset, not paused, when the hide is removed or the water drops below 100 mB,
        // so partial work is lost.
        if (input.getStackInSlot(0).isEmpty() || tank.getFluidAmount() < WATER_PER_HIDE) {
            progress = 0;
            return;
        }
        ItemStack current = output.getStackInSlot(0);
        // Unlike the check above, a full output stack keeps progress where it is; processing
        // resumes once leather is taken out.
        if (!current.isEmpty() && current.getCount() >= current.getMaxStackSize())
            return; // output full, hold progress

        // Pre-increment means the 400th qualifying tick completes a hide; progress then restarts
        // at 0.
        if (++progress < PROCESS_TICKS) return;
        progress = 0;
        input.extractItem(0, 1, false);
        // The check at the top of this method guaranteed at least 100 mB before this drain.
        tank.drain(new FluidStack(Fluids.WATER, WATER_PER_HIDE), IFluidHandler.FluidAction.EXECUTE);
        if (current.isEmpty()) output.setStackInSlot(0, new ItemStack(HusbandryItems.TANNED_LEATHER.get()));
        else {
            // current is the slot's live stack; passing it back through setStackInSlot fires
            // onContentsChanged so the change is recorded.
            current.grow(1);
            output.setStackInSlot(0, current);
        }
        setChanged();
    }

    // ---- persistence / sync ----

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These keys are also what getUpdateTag sends to clients, because it calls this method.
        tag.put("Tank", tank.writeToNBT(registries, new CompoundTag()));
        tag.put("Input", input.serializeNBT(registries));
        tag.put("Output", output.serializeNBT(registries));
        tag.putInt("Progress", progress);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key leaves that handler as it is; a missing Progress reads as 0.
        if (tag.contains("Tank")) tank.readFromNBT(registries, tag.getCompound("Tank"));
        if (tag.contains("Input")) input.deserializeNBT(registries, tag.getCompound("Input"));
        if (tag.contains("Output")) output.deserializeNBT(registries, tag.getCompound("Output"));
        progress = tag.getInt("Progress");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        // Carries the tank, both slots and progress to clients; sendBlockUpdated delivers it
        // through getUpdatePacket.
        saveAdditional(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    // ---- GUI ----

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        // The server-side menu gets this block entity as its holder.
        return new TanneryRackMenu(HusbandryMenus.TANNERY_RACK.get(), id, inv, this);
    }

    // ---- Create goggles ----

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        HusbandryLang.translate("tooltip.tannery").forGoggles(tooltip);
        // Shows the current amount against the 1000 mB capacity; returning true tells Create to
        // display the tooltip.
        HusbandryLang.translate("tooltip.water", tank.getFluidAmount(), TANK_CAPACITY).forGoggles(tooltip);
        return true;
    }
}
