/*
 * Binds the breeding pen's kinetic block to its own block entity; KineticMachineBlock supplies the
 * player-facing placement, the shafts on either side and the menu opened on use, so this class
 * only names the entity class and its registered type.
 */
package com.alsavia.createhusbandry.content.breeding;

import com.alsavia.createhusbandry.content.gui.KineticMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The breeding pen. Faces the placing player and takes shafts on its two sides.
 */
public class BreedingPenBlock extends KineticMachineBlock<BreedingPenBlockEntity> {

    public BreedingPenBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Class<BreedingPenBlockEntity> getBlockEntityClass() {
        return BreedingPenBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends BreedingPenBlockEntity> getBlockEntityType() {
        // Looked up through the registry holder on every call rather than kept in a field.
        return HusbandryBlockEntities.BREEDING_PEN.get();
    }
}
