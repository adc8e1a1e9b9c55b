// Stand-in for Create's FunnelBlock: a directional funnel that either inserts into or (EXTRACTING) pulls from the block it faces away from.
package com.simibubi.create.content.logistics.funnel;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FunnelBlock extends AbstractDirectionalFunnelBlock {
    public static final BooleanProperty EXTRACTING = BooleanProperty.create("extracting");
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public FunnelBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(EXTRACTING, false).setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(EXTRACTING, POWERED);
        super.createBlockStateDefinition(builder);
    }

    // Sneaking while placing makes an extracting funnel, as with Create's funnels.
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Player player = context.getPlayer();
        return super.getStateForPlacement(context).setValue(EXTRACTING, player != null && player.isShiftKeyDown());
    }
}
