package com.alsavia.createhusbandry.content.manure;

import com.simibubi.create.content.equipment.wrench.IWrenchable;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * The Muck Collector: a directional block that, when moved as part of a
 * contraption, picks up manure piles it passes over. The collecting is done
 * by {@link MuckCollectorMovementBehaviour}; on its own the block does nothing.
 */
public class MuckCollectorBlock extends Block implements IWrenchable {

    /** The direction the collector faces. */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public MuckCollectorBlock(Properties properties) {
        super(properties);
        // Without a placement context, a collector faces up.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.UP));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        super.createBlockStateDefinition(builder);
    }

    /** Faces the direction the placer is looking; sneaking flips it. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The nearest looking direction includes up and down, so a collector can point vertically.
        Direction facing = context.getNearestLookingDirection();
        Player player = context.getPlayer();
        // Placement without a player, where it is null, never flips.
        if (player != null && player.isShiftKeyDown()) {
            facing = facing.getOpposite();
        }
        return defaultBlockState().setValue(FACING, facing);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Contraption and structure rotation turn only horizontal facings; up and down stay as
        // they are.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return state.setValue(FACING, mirror.mirror(state.getValue(FACING)));
    }

    /** The direction a state faces, or {@link Direction#UP} if it has no facing. */
    public static Direction facingOf(BlockState state) {
        // This works on any block state. States without a facing property fall back to UP instead
        // of throwing.
        return state.hasProperty(DirectionalBlock.FACING) ? state.getValue(DirectionalBlock.FACING) : Direction.UP;
    }
}
