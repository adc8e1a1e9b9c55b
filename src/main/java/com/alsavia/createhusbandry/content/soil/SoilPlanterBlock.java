package com.alsavia.createhusbandry.content.soil;

import com.simibubi.create.content.equipment.wrench.IWrenchable;
import com.simibubi.create.foundation.block.IBE;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.TriState;

/**
 * A planting box of fertile soil. Anything plantable may stand on it, and its
 * {@link SoilPlanterBlockEntity} hands the plant on top extra growth on the server.
 */
public class SoilPlanterBlock extends Block implements IBE<SoilPlanterBlockEntity>, IWrenchable {

    public SoilPlanterBlock(Properties properties) {
        super(properties);
    }

    @Override
    public TriState canSustainPlant(BlockState state, BlockGetter level, BlockPos soilPosition, Direction facing, BlockState plant) {
        // Any plant on its top face is allowed, which also lets sugar cane stand here without
        // water beside it.
        return facing == Direction.UP ? TriState.TRUE : TriState.DEFAULT;
    }

    @Override
    public <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        // Growth is only handed out on the server.
        return level.isClientSide ? null
            : (blockLevel, blockPos, blockState, blockEntity)
                -> SoilPlanterBlockEntity.serverTick(blockLevel, blockPos, blockState, (SoilPlanterBlockEntity) blockEntity);
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        IBE.onRemove(state, level, pos, newState);
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public Class<SoilPlanterBlockEntity> getBlockEntityClass() {
        return SoilPlanterBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends SoilPlanterBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.SOIL_PLANTER.get();
    }
}
