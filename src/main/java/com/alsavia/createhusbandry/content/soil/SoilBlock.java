/*
 * Ties the soil block to SoilBlockEntity through Create's IBE helper. It also holds the two values
 * that the block entity's tick reads on each check: the night threshold and a supplier for the
 * block it turns into. When the count reaches the threshold, the entity replaces this block, and
 * onRemove then runs for the old state.
 */
package com.alsavia.createhusbandry.content.soil;

import com.simibubi.create.content.equipment.wrench.IWrenchable;
import com.simibubi.create.foundation.block.IBE;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A soil block that counts the nights that pass in its {@link SoilBlockEntity};
 * once enough have passed it replaces itself with its ripened variant.
 *
 * <p>The counting and the swap only run on the server.
 */
public class SoilBlock extends Block implements IBE<SoilBlockEntity>, IWrenchable {

    private final int nightsNeeded;
    /**
     * Resolved only when ripened() is called, so the target block need not exist yet when this one
     * is constructed.
     */
    private final Supplier<Block> ripened;

    public SoilBlock(Properties properties, int nightsNeeded, Supplier<Block> ripened) {
        super(properties);
        this.nightsNeeded = nightsNeeded;
        this.ripened = ripened;
    }

    public int nightsNeeded() {
        return nightsNeeded;
    }

    public Block ripened() {
        // Calls get() on every call, and the block entity calls this only when it swaps the block.
        return ripened.get();
    }

    @Override
    public <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        // The cast assumes the block entity here is a SoilBlockEntity, which getBlockEntityType
        // ties to the SOIL type.
        return level.isClientSide ? null
            : (blockLevel, blockPos, blockState, blockEntity)
                -> SoilBlockEntity.serverTick(blockLevel, blockPos, blockState, (SoilBlockEntity) blockEntity);
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs before the vanilla removal, including when ripening replaces this block through
        // setBlockAndUpdate.
        IBE.onRemove(state, level, pos, newState);
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public Class<SoilBlockEntity> getBlockEntityClass() {
        return SoilBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends SoilBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.SOIL.get();
    }
}
