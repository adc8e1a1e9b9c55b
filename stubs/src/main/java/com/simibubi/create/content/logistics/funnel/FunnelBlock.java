// Stand-in for Create's FunnelBlock: a directional funnel that inserts into or (EXTRACTING) pulls from a block.
package com.simibubi.create.content.logistics.funnel;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class FunnelBlock extends AbstractDirectionalFunnelBlock {
    public static final BooleanProperty EXTRACTING = BooleanProperty.create("extracting");
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public FunnelBlock(Properties properties) { super(properties); registerDefaultState(defaultBlockState().setValue(EXTRACTING, false).setValue(POWERED, false)); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(EXTRACTING, POWERED); super.createBlockStateDefinition(b); }
    // Sneaking while placing makes an extracting funnel, as with Create's funnels.
    @Override public BlockState getStateForPlacement(BlockPlaceContext context) {
        return super.getStateForPlacement(context).setValue(EXTRACTING, context.getPlayer() != null && context.getPlayer().isShiftKeyDown());
    }
}
