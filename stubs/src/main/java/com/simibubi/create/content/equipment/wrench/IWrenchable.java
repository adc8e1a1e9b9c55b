// Stand-in for Create's IWrenchable: a block the wrench turns by one quarter when used on it.
package com.simibubi.create.content.equipment.wrench;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public interface IWrenchable {
    default InteractionResult onWrenched(BlockState state, UseOnContext context) {
        Level level = context.getLevel();
        BlockState rotated = state.rotate(Rotation.CLOCKWISE_90);
        if (rotated == state)
            return InteractionResult.PASS;
        if (!level.isClientSide)
            level.setBlock(context.getClickedPos(), rotated, 3);
        return InteractionResult.SUCCESS;
    }
}
