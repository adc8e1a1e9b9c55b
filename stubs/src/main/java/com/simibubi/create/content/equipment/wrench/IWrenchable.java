// Stand-in for Create's IWrenchable: a block the wrench turns by a quarter.
package com.simibubi.create.content.equipment.wrench;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public interface IWrenchable {
    default InteractionResult onWrenched(BlockState state, UseOnContext context) {
        Level level = context.getLevel();
        // Only ever turns about the vertical axis; Create turns about the clicked face's axis.
        BlockState rotated = state.rotate(Rotation.CLOCKWISE_90);
        if (rotated == state) return InteractionResult.PASS;
        if (!level.isClientSide) level.setBlock(context.getClickedPos(), rotated, 3);
        return InteractionResult.SUCCESS;
    }
}
