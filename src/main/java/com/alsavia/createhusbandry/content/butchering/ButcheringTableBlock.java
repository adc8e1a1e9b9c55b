package com.alsavia.createhusbandry.content.butchering;

import com.alsavia.createhusbandry.content.gui.KineticMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The butchering table. Its facing is the mouth animals are pulled to, so it faces the placing
 * player and takes shafts on its two sides.
 */
public class ButcheringTableBlock extends KineticMachineBlock<ButcheringTableBlockEntity> {

    public ButcheringTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Class<ButcheringTableBlockEntity> getBlockEntityClass() {
        return ButcheringTableBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends ButcheringTableBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.BUTCHERING_TABLE.get();
    }
}
