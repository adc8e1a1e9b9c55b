package com.alsavia.createhusbandry.content.churn;

import com.alsavia.createhusbandry.content.gui.KineticMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The churn. Its paddle turns on the vertical axis, driven from a shaft above or below, and it
 * faces the placing player.
 */
public class ChurnBlock extends KineticMachineBlock<ChurnBlockEntity> {

    public ChurnBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        // It always turns on the vertical axis, so only the top and bottom faces take shafts;
        // HORIZONTAL_FACING only sets which way the block faces.
        return Direction.Axis.Y;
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
