package com.alsavia.createhusbandry.content.roost;

import com.alsavia.createhusbandry.content.gui.FacingMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The roost. Faces the placing player (the renderer turns the hen to match), opens its menu when
 * used, and works its perch on the server tick.
 */
public class RoostBlock extends FacingMachineBlock<RoostBlockEntity> {

    public RoostBlock(Properties properties) {
        super(properties);
    }

    @Override
    public <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        // Only the server works the block; the client learns of it through block updates.
        return level.isClientSide ? null
            : (blockLevel, blockPos, blockState, blockEntity)
                -> RoostBlockEntity.serverTick(blockLevel, blockPos, blockState, (RoostBlockEntity) blockEntity);
    }

    @Override
    public Class<RoostBlockEntity> getBlockEntityClass() {
        return RoostBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends RoostBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.ROOST.get();
    }
}
