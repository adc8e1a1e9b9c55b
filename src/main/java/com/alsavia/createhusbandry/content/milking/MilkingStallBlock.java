/*
 * Binds the milking stall block to MilkingStallBlockEntity. It gives the generic kinetic base the
 * entity class and the registered entity type, and the block defines no other members of its own.
 */
package com.alsavia.createhusbandry.content.milking;

import com.alsavia.createhusbandry.content.gui.KineticMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The milking stall. Faces the placing player and takes shafts on its two sides.
 */
public class MilkingStallBlock extends KineticMachineBlock<MilkingStallBlockEntity> {

    /**
     * Properties pass straight to the base, and the block adds no state of its own.
     */
    public MilkingStallBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Class<MilkingStallBlockEntity> getBlockEntityClass() {
        return MilkingStallBlockEntity.class;
    }

    /**
     * The type is read from the registry holder on each call, so it must be registered before this
     * is first asked for.
     */
    @Override
    public BlockEntityType<? extends MilkingStallBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.MILKING_STALL.get();
    }
}
