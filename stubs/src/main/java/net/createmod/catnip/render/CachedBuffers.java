// Stand-in for Catnip's CachedBuffers: a fresh SuperByteBuffer for a partial model, optionally facing a direction.
package net.createmod.catnip.render;
import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
public class CachedBuffers {
    /**
     * A new buffer is built on each call, while Catnip hands out a buffer cached per model and
     * state.
     */
    public static SuperByteBuffer partial(PartialModel partial, BlockState state) { return new SuperByteBuffer(partial, state); }
    public static SuperByteBuffer partialFacing(PartialModel partial, BlockState state, Direction facing) {
        float yaw = facing.getAxis() == Direction.Axis.Y ? 0 : facing.toYRot() * (facing.getAxis() == Direction.Axis.X ? -1 : 1);
        float pitch = facing == Direction.UP ? -90 : facing == Direction.DOWN ? 90 : 0;
        return new SuperByteBuffer(partial, state).center()
                .rotate((float) Math.toRadians(yaw), Direction.Axis.Y)
                .rotate((float) Math.toRadians(pitch), Direction.Axis.X)
                .uncenter();
    }
}
