// Stand-in for Create's MovementContext: one block riding a contraption; moveTo visits each new block it enters.
package com.simibubi.create.content.contraptions.behaviour;
import com.simibubi.create.api.behaviour.movement.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.items.*;
public class MovementContext {
    public Level world;
    public BlockState state;
    public BlockPos localPos;
    public Vec3 position, motion = Vec3.ZERO;
    public boolean disabled, stall;
    public CompoundTag data = new CompoundTag();
    // The contraption's item storage; null for a contraption with none, so collected items drop.
    @Nullable public IItemHandler storage;
    @Nullable private BlockPos lastVisited;
    public MovementContext(Level world, BlockState state, BlockPos localPos, @Nullable IItemHandler storage) {
        this.world = world; this.state = state; this.localPos = localPos; this.storage = storage; position = Vec3.atCenterOf(localPos);
    }
    @Nullable public MovementBehaviour behaviour() { return MovementBehaviour.REGISTRY.get(state.getBlock()); }
    /**
     * In Create, the contraption entity ticks its actors itself. Here, calling moveTo ticks the
     * behaviour and visits each newly entered block once.
     */
    public void moveTo(Vec3 centre) {
        motion = centre.subtract(position);
        position = centre;
        MovementBehaviour behaviour = behaviour();
        if (behaviour == null) return;
        behaviour.tick(this);
        BlockPos pos = BlockPos.containing(centre.add(behaviour.getActiveAreaOffset(this)));
        if (pos.equals(lastVisited)) return;
        lastVisited = pos;
        if (behaviour.isActive(this)) behaviour.visitNewPosition(this, pos);
    }
}
