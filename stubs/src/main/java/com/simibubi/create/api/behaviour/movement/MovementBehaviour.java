// Stand-in for Create's MovementBehaviour: what a block does on a contraption; attached through REGISTRY.
package com.simibubi.create.api.behaviour.movement;
import com.simibubi.create.api.registry.*;
import com.simibubi.create.content.contraptions.behaviour.*;
import com.tterrag.registrate.util.nullness.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
public interface MovementBehaviour {
    SimpleRegistry<Block, MovementBehaviour> REGISTRY = SimpleRegistry.create();
    static NonNullConsumer<Block> movementBehaviour(MovementBehaviour behaviour) { return block -> REGISTRY.register(block, behaviour); }
    default boolean isActive(MovementContext context) { return !context.disabled; }
    default Vec3 getActiveAreaOffset(MovementContext context) { return Vec3.ZERO; }
    default void visitNewPosition(MovementContext context, BlockPos pos) {}
    default void tick(MovementContext context) {}
    default void collectOrDropItem(MovementContext context, ItemStack stack) {
        ItemStack remainder = stack;
        if (context.storage != null)
            for (int slot = 0; slot < context.storage.getSlots() && !remainder.isEmpty(); slot++)
                remainder = context.storage.insertItem(slot, remainder, false);
        if (!remainder.isEmpty()) dropItem(context, remainder);
    }
    /**
     * The item entity spawns at the context's position with no velocity, whereas Create also gives
     * a dropped item a push based on the contraption's motion.
     */
    default void dropItem(MovementContext c, ItemStack stack) { c.world.addFreshEntity(new ItemEntity(c.world, c.position.x, c.position.y, c.position.z, stack)); }
}
