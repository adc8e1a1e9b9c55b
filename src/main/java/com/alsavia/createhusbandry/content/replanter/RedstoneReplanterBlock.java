package com.alsavia.createhusbandry.content.replanter;

import com.alsavia.createhusbandry.content.gui.FacingMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * The redstone replanter. Like a dispenser it faces any of six ways, here away from the placer,
 * and works the block it faces once for each redstone pulse.
 */
public class RedstoneReplanterBlock extends FacingMachineBlock<RedstoneReplanterBlockEntity> {

    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    /** Whether it was powered at the last neighbour update, so only a rising edge triggers it. */
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public RedstoneReplanterBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    @Override
    protected DirectionProperty facing() {
        return FACING;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(POWERED);
        super.createBlockStateDefinition(builder);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // It faces where the placer looks, and placing it beside a signal that is already on does
        // not count as a pulse.
        return defaultBlockState().setValue(FACING, context.getNearestLookingDirection())
                .setValue(POWERED, context.getLevel().hasNeighborSignal(context.getClickedPos()));
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if (level.isClientSide)
            return;
        boolean powered = level.hasNeighborSignal(pos);
        if (powered == state.getValue(POWERED))
            return;
        // The state is stored before triggering: the harvest and replant update this block's
        // neighbours, and a stale POWERED would count that as a second pulse. UPDATE_CLIENTS only
        // tells clients.
        level.setBlock(pos, state.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
        if (powered && level.getBlockEntity(pos) instanceof RedstoneReplanterBlockEntity replanter)
            replanter.trigger();
    }

    @Override
    public Class<RedstoneReplanterBlockEntity> getBlockEntityClass() {
        return RedstoneReplanterBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends RedstoneReplanterBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.REDSTONE_REPLANTER.get();
    }
}
