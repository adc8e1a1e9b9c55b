package com.alsavia.createhusbandry.content.trough;

import com.alsavia.createhusbandry.content.gui.FacingMachineBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * The feed trough. Faces the placing player and opens its menu when used; it needs no ticker, as
 * the machines around it draw from it.
 */
public class FeedTroughBlock extends FacingMachineBlock<FeedTroughBlockEntity> {

    public FeedTroughBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Class<FeedTroughBlockEntity> getBlockEntityClass() {
        return FeedTroughBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends FeedTroughBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.FEED_TROUGH.get();
    }
}
