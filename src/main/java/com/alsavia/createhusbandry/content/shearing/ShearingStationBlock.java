/*
 * Binds the shearing station block to ShearingStationBlockEntity. It gives the generic kinetic
 * base the entity class and the registered entity type, and the block defines no other members of
 * its own.
 */
package com.alsavia.createhusbandry.content.shearing;

import com.alsavia.createhusbandry.content.gui.KineticMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The shearing station. Faces the placing player and takes shafts on its two sides.
 */
public class ShearingStationBlock extends KineticMachineBlock<ShearingStationBlockEntity> {

    /**
     * Properties pass straight to the base, and the block adds no state of its own.
     */
    public ShearingStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Class<ShearingStationBlockEntity> getBlockEntityClass() {
        return ShearingStationBlockEntity.class;
    }

    /**
     * The type is read from the registry holder on each call rather than kept in a field, so it
     * must be registered before this is first asked for.
     */
    @Override
    public BlockEntityType<? extends ShearingStationBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.SHEARING_STATION.get();
    }
}
