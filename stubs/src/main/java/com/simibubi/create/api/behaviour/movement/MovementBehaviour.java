// Stand-in for Create's MovementBehaviour: what a block does while carried on a contraption; attached to blocks through REGISTRY.
package com.simibubi.create.api.behaviour.movement;

import com.simibubi.create.api.registry.SimpleRegistry;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.tterrag.registrate.util.nullness.NonNullConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public interface MovementBehaviour {
    SimpleRegistry<Block, MovementBehaviour> REGISTRY = SimpleRegistry.create();

    static NonNullConsumer<Block> movementBehaviour(MovementBehaviour behaviour) {
        return block -> REGISTRY.register(block, behaviour);
    }

    default boolean isActive(MovementContext context) {
        return !context.disabled;
    }

    default Vec3 getActiveAreaOffset(MovementContext context) {
        return Vec3.ZERO;
    }

    default void visitNewPosition(MovementContext context, BlockPos pos) {}

    default void tick(MovementContext context) {}

    // Items go into the contraption's storage first; what does not fit drops where the block is.
    default void collectOrDropItem(MovementContext context, ItemStack stack) {
        ItemStack remainder = stack;
        if (context.storage != null)
            for (int slot = 0; slot < context.storage.getSlots() && !remainder.isEmpty(); slot++)
                remainder = context.storage.insertItem(slot, remainder, false);
        if (!remainder.isEmpty())
            dropItem(context, remainder);
    }

    default void dropItem(MovementContext context, ItemStack stack) {
        Vec3 at = context.position;
        context.world.addFreshEntity(new ItemEntity(context.world, at.x, at.y, at.z, stack));
    }
}
