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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A planter that speeds up the plant growing on top of it: it rolls a growth
 * multiplier once and then hands out extra random ticks to the plant above,
 * accumulated a fraction at a time.
 */
public class SoilPlanterBlockEntity extends BlockEntity implements IHaveGoggleInformation {

    /** Range the growth multiplier is rolled from. */
    public static final float MIN_MULTIPLIER = 2.0f, MAX_MULTIPLIER = 4.0f;

    /** Block positions in a 16x16x16 section, over which the random tick speed is spread. */
    private static final double SECTION_BLOCKS = 16 * 16 * 16;
    /** The highest number of blocks above the planter that count as the plant. */
    private static final int MAX_PLANT_HEIGHT = 5;

    /**
     * 0 means not rolled yet. Once rolled it lies in [2.0, 4.0), since nextFloat is in [0, 1). It
     * is saved, so a planter keeps its roll across reloads.
     */
    private float multiplier;
    private double accumulator;

    public SoilPlanterBlockEntity(BlockPos pos, BlockState state) {
        super(HusbandryBlockEntities.SOIL_PLANTER.get(), pos, state);
    }

    public float multiplier() {
        return multiplier;
    }

    /** Rolls the multiplier on the first tick, then adds extra random ticks to the plant above at that rate. */
    public static void serverTick(Level level, BlockPos pos, BlockState state, SoilPlanterBlockEntity be) {
        be.tickGrowth(level, pos);
    }

    private void tickGrowth(Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel server))
            return;

        // A new planter, or a tag without "Multiplier", loads as 0 and rolls here on its first
        // server tick.
        if (multiplier <= 0f) {
            multiplier = MIN_MULTIPLIER + server.random.nextFloat() * (MAX_MULTIPLIER - MIN_MULTIPLIER);
            setChanged();
            level.sendBlockUpdated(pos, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }

        int randomTickSpeed = server.getGameRules().getInt(GameRules.RULE_RANDOMTICKING);
        // With random ticking off, no extra growth happens and the accumulator stays where it is.
        if (randomTickSpeed <= 0)
            return;

        // the vanilla random tick chance for one block, times the extra share of the multiplier
        accumulator += (multiplier - 1.0) * randomTickSpeed / SECTION_BLOCKS;
        // Example: with multiplier 3 and randomTickSpeed 3, each tick adds (3 - 1) * 3 / 4096 ≈
        // 0.00146, which gives one extra tick about every 683 game ticks.
        if (accumulator < 1.0)
            return;
        // Subtracting keeps the leftover fraction. At most one extra tick is handed out per game
        // tick.
        accumulator -= 1.0;

        BlockPos target = growingTip(server, pos);
        // The accumulated tick is spent even when there is no plant to receive it.
        if (target == null)
            return;

        BlockState plant = server.getBlockState(target);
        if (plant.isRandomlyTicking())
            plant.randomTick(server, target, server.random);
    }

    /**
     * The top of the column of randomly-ticking blocks standing on the planter,
     * at most {@link #MAX_PLANT_HEIGHT} blocks tall. The first block that isn't
     * randomly-ticking ends the column. Returns null when the block right above
     * the planter doesn't tick randomly.
     */
    @Nullable
    private static BlockPos growingTip(ServerLevel level, BlockPos planter) {
        BlockPos cursor = planter.above();
        if (!level.getBlockState(cursor).isRandomlyTicking())
            return null;

        // Starting at 1 counts the block checked above, so the column is at most MAX_PLANT_HEIGHT
        // blocks, including that first one.
        for (int i = 1; i < MAX_PLANT_HEIGHT; i++) {
            BlockPos next = cursor.above();
            if (!level.getBlockState(next).isRandomlyTicking())
                break;
            cursor = next;
        }
        return cursor;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putFloat("Multiplier", multiplier);
        tag.putDouble("Accumulator", accumulator);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        multiplier = tag.getFloat("Multiplier");
        accumulator = tag.getDouble("Accumulator");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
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
        // Before the roll, or before the client has received it, the multiplier is 0, so at least
        // MIN_MULTIPLIER is shown.
        HusbandryLang.translate("tooltip.planter.rate", String.format("%.1f", Math.max(multiplier, MIN_MULTIPLIER)))
            .forGoggles(tooltip);
        return true;
    }
}
