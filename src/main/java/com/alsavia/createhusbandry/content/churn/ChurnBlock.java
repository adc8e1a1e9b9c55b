package com.alsavia.createhusbandry.content.churn;

import com.simibubi.create.content.equipment.wrench.IWrenchable;
import com.simibubi.create.content.kinetics.base.HorizontalKineticBlock;
import com.simibubi.create.foundation.block.IBE;
import com.alsavia.createhusbandry.content.gui.MenuOpener;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The churn. Its paddle turns on the vertical axis, driven from a shaft above or below, and it
 * faces the placing player.
 */
public class ChurnBlock extends HorizontalKineticBlock implements IBE<ChurnBlockEntity>, IWrenchable {

    public ChurnBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        // It always turns on the vertical axis; HORIZONTAL_FACING only sets which way the block
        // faces.
        return Direction.Axis.Y;
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only the top and bottom faces take shafts. The four horizontal faces never connect,
        // whatever the facing.
        return face.getAxis() == Direction.Axis.Y;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The facing is the opposite of the player's look direction, so the front points back at
        // the player.
        return defaultBlockState().setValue(HORIZONTAL_FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // useWithoutItem runs only when this returns PASS_TO_DEFAULT_BLOCK_INTERACTION, so whether
        // holding an item still opens the menu depends on deferToWrench's result.
        return MenuOpener.deferToWrench(stack);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return MenuOpener.open(level, pos, player);
    }

    @Override
    public Class<ChurnBlockEntity> getBlockEntityClass() {
        return ChurnBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends ChurnBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.CHURN.get();
    }
}
