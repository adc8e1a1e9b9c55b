// Stand-in for Create's AbstractDirectionalFunnelBlock: a funnel facing the face it is placed against.
package com.simibubi.create.content.logistics.funnel;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public abstract class AbstractDirectionalFunnelBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    protected AbstractDirectionalFunnelBlock(Properties properties) { super(properties); }
    /**
     * Only FACING here; Create's funnels also have powered and waterlogged states.
     */
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); super.createBlockStateDefinition(builder); }
    @Override public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getClickedFace()); }
}
