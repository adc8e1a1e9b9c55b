package com.alsavia.createhusbandry.content.soil;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryLang;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The state behind a {@link SoilBlock}: how many nights have begun since it
 * was placed. The count is synced to clients through block entity updates
 * and shown in the goggle overlay.
 */
public class SoilBlockEntity extends BlockEntity implements IHaveGoggleInformation {

    /** How often the level is checked for night, in game ticks. */
    public static final int CHECK_INTERVAL = 20;

    private int nights;
    /**
     * Starts true, so a night already under way when the block entity is made, as when soil
     * ripens at dusk into the next stage, is not counted again.
     */
    private boolean wasNight = true;
    /**
     * Starts full, so the first check comes CHECK_INTERVAL ticks after the block entity is created
     * or loaded. The timer is not saved, so a reload restarts the countdown.
     */
    private int timer = CHECK_INTERVAL;

    public SoilBlockEntity(BlockPos pos, BlockState state) {
        super(HusbandryBlockEntities.SOIL.get(), pos, state);
    }

    public int nights() {
        return nights;
    }

    /** Ticked by {@link SoilBlock}; counts each night as it starts and swaps to the ripened block once enough have passed. */
    public static void serverTick(Level level, BlockPos pos, BlockState state, SoilBlockEntity be) {
        be.tickNights(level, pos, state);
    }

    private void tickNights(Level level, BlockPos pos, BlockState state) {
        // The timer is decremented before the test, so with 20 the check runs on every 20th tick.
        if (--timer > 0)
            return;
        timer = CHECK_INTERVAL;

        boolean night = level.isNight();
        // Only the change from day to night counts, so a night spanning many checks adds one.
        // wasNight is saved, so reloading mid-night doesn't count that night again.
        if (night && !wasNight) {
            nights++;
            setChanged();
            // Pushes the new count to clients for the goggle overlay.
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
        }
        wasNight = night;

        // This runs on every check, after any counting, so the block ripens on the check where the
        // last needed night begins. If the state isn't a SoilBlock, the block never ripens.
        if (state.getBlock() instanceof SoilBlock soil && nights >= soil.nightsNeeded())
            level.setBlockAndUpdate(pos, soil.ripened().defaultBlockState());
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Nights", nights);
        tag.putBoolean("WasNight", wasNight);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read as 0 and false, so an untagged entity starts from no nights.
        nights = tag.getInt("Nights");
        wasNight = tag.getBoolean("WasNight");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        // The update tag carries the same fields as the save, so clients get the night count.
        saveAdditional(tag, registries);
        return tag;
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // A block entity under a non-soil block adds no goggle lines.
        if (!(getBlockState().getBlock() instanceof SoilBlock soil))
            return false;
        HusbandryLang.translate("tooltip.soil.nights", nights, soil.nightsNeeded())
            .forGoggles(tooltip);
        return true;
    }
}
