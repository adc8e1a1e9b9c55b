/*
 * Binds the spinning wheel block to SpinningWheelBlockEntity. It gives the generic kinetic base
 * the entity class and the registered entity type, and the block defines no other members of its
 * own.
 */
package com.alsavia.createhusbandry.content.spinning;

import com.alsavia.createhusbandry.content.gui.KineticMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The spinning wheel. Faces the placing player and takes shafts on its two sides.
 */
public class SpinningWheelBlock extends KineticMachineBlock<SpinningWheelBlockEntity> {

    /**
     * Properties pass straight to the base, and the block adds no state of its own.
     */
    public SpinningWheelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Class<SpinningWheelBlockEntity> getBlockEntityClass() {
        return SpinningWheelBlockEntity.class;
    }

    /**
     * The type is read from the registry holder on each call rather than kept in a field, so it
     * must be registered before this is first asked for.
     */
    @Override
    public BlockEntityType<? extends SpinningWheelBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.SPINNING_WHEEL.get();
    }
}
