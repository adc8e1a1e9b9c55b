// Stand-in for Create's MovementContext: one block riding a contraption; moveTo carries it and visits each new block it enters.
package com.simibubi.create.content.contraptions.behaviour;

import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandler;

public class MovementContext {
    public Level world;
    public BlockState state;
    public BlockPos localPos;
    public Vec3 position;
    public Vec3 motion = Vec3.ZERO;
    public boolean disabled;
    public boolean stall;
    public CompoundTag data = new CompoundTag();
    // The contraption's item storage; null for a contraption with none, so collected items drop.
    @Nullable
    public IItemHandler storage;
    @Nullable
    private BlockPos lastVisited;

    public MovementContext(Level world, BlockState state, BlockPos localPos, @Nullable IItemHandler storage) {
        this.world = world;
        this.state = state;
        this.localPos = localPos;
        this.storage = storage;
        this.position = Vec3.atCenterOf(localPos);
    }

    @Nullable
    public MovementBehaviour behaviour() {
        return MovementBehaviour.REGISTRY.get(state.getBlock());
    }

    // Moves the block's centre to the given point; the behaviour visits the block its active area now covers, once per block.
    public void moveTo(Vec3 centre) {
        motion = centre.subtract(position);
        position = centre;
        MovementBehaviour behaviour = behaviour();
        if (behaviour == null)
            return;
        behaviour.tick(this);
        BlockPos pos = BlockPos.containing(centre.add(behaviour.getActiveAreaOffset(this)));
        if (pos.equals(lastVisited))
            return;
        lastVisited = pos;
        if (behaviour.isActive(this))
            behaviour.visitNewPosition(this, pos);
    }
}
