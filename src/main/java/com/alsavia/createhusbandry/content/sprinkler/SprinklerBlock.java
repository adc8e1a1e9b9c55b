/*
 * Binds the sprinkler block to SprinklerBlockEntity. It gives the generic kinetic base the entity
 * class and the registered entity type, and the block defines no other members of its own.
 */
package com.alsavia.createhusbandry.content.sprinkler;

import com.alsavia.createhusbandry.content.gui.KineticMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The sprinkler. Its head turns from a horizontal shaft, which can be driven from either side.
 */
public class SprinklerBlock extends KineticMachineBlock<SprinklerBlockEntity> {

    /**
     * Properties pass straight to the base, and the block adds no state of its own.
     */
    public SprinklerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Class<SprinklerBlockEntity> getBlockEntityClass() {
        return SprinklerBlockEntity.class;
    }

    /**
     * The type is read from the registry holder on each call, so it must be registered before this
     * is first asked for.
     */
    @Override
    public BlockEntityType<? extends SprinklerBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.SPRINKLER.get();
    }
}
