package com.alsavia.createhusbandry.content.manure;

import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Contraption behaviour of the muck collector: every manure pile it moves
 * into is broken and collected as manure items, one per layer.
 */
public class MuckCollectorMovementBehaviour implements MovementBehaviour {

    /** Pushed towards the face the collector points at. */
    @Override
    public Vec3 getActiveAreaOffset(MovementContext ctx) {
        // Moves the active area 0.45 of a block along the facing normal. A collector facing north
        // checks at (0, 0, -0.45) from its centre.
        return Vec3.atLowerCornerOf(ctx.state.getValue(MuckCollectorBlock.FACING).getNormal()).scale(0.45);
    }

    @Override
    public boolean isActive(MovementContext context) {
        // Disabled collectors skip every position.
        return !context.disabled;
    }

    @Override
    public void visitNewPosition(MovementContext context, BlockPos pos) {
        Level level = context.world;
        // Collection runs on the server only.
        if (level == null || level.isClientSide)
            return;

        BlockState state = level.getBlockState(pos);
        if (!state.is(HusbandryBlocks.MANURE.get()))
            return;

        // The yield is read before destroying, because the pile's state is gone afterwards.
        int yield = ManureBlock.yieldOf(state);
        // No drops here, so the pile isn't paid out twice. The whole yield goes through the
        // contraption as one stack.
        level.destroyBlock(pos, false);
        // There is no composting roll on this path; every layer stays manure.
        collectOrDropItem(context, new ItemStack(HusbandryBlocks.MANURE.get(), yield));
    }
}
