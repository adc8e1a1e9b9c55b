package com.alsavia.createhusbandry.content.dairy;

import com.alsavia.createhusbandry.registry.HusbandryItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A wheel of cheese, cut like a cake: each use hands the player a cheese slice and takes one
 * slice off the wheel, and cutting the last one removes the block.
 */
public class CheeseWheelBlock extends Block {

    public static final int MAX_SLICES = 4;
    /** Slices left on the wheel; a fresh wheel is whole. */
    public static final IntegerProperty SLICES = IntegerProperty.create("slices", 1, MAX_SLICES);

    /** {@code SHAPES[n]} is the wheel with n slices left, cut back from the west side. */
    private static final VoxelShape[] SHAPES = new VoxelShape[MAX_SLICES + 1];

    static {
        for (int slices = 1; slices <= MAX_SLICES; slices++)
            SHAPES[slices] = Block.box(1 + (MAX_SLICES - slices) * 3.5, 0, 1, 15, 7, 15);
    }

    public CheeseWheelBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(SLICES, MAX_SLICES));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SLICES);
        super.createBlockStateDefinition(builder);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES[state.getValue(SLICES)];
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (level.isClientSide)
            return InteractionResult.SUCCESS;
        ItemStack slice = new ItemStack(HusbandryItems.CHEESE_SLICE.get());
        // With a full inventory the slice drops at the player's feet.
        if (!player.getInventory().add(slice))
            player.drop(slice, false);
        int slices = state.getValue(SLICES);
        if (slices > 1)
            level.setBlock(pos, state.setValue(SLICES, slices - 1), Block.UPDATE_ALL);
        else
            level.removeBlock(pos, false);
        return InteractionResult.CONSUME;
    }
}
