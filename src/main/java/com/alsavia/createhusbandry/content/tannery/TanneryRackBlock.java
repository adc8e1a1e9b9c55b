package com.alsavia.createhusbandry.content.tannery;

import com.alsavia.createhusbandry.content.gui.FacingMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * The tannery rack. Faces the placing player, shows how full its tank is through {@link #WATER},
 * opens its menu when used, and tans on the server tick. It needs no power.
 */
public class TanneryRackBlock extends FacingMachineBlock<TanneryRackBlockEntity> {

    /** How full the tank is, 0 (empty) to 3 (full); the block entity sets it from its tank. */
    public static final IntegerProperty WATER = IntegerProperty.create("water", 0, 3);

    public TanneryRackBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(WATER, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(WATER);
    }

    @Override
    public <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        // Only the server works the block; the client learns of it through block updates.
        return level.isClientSide ? null
            : (blockLevel, blockPos, blockState, blockEntity)
                -> TanneryRackBlockEntity.serverTick(blockLevel, blockPos, blockState, (TanneryRackBlockEntity) blockEntity);
    }

    @Override
    public Class<TanneryRackBlockEntity> getBlockEntityClass() {
        return TanneryRackBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends TanneryRackBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.TANNERY_RACK.get();
    }
}
