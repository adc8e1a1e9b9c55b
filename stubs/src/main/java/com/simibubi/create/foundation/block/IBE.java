// Stand-in for Create's IBE: a block owning one block entity type; makes, finds and (if kinetic) ticks it.
package com.simibubi.create.foundation.block;
import com.simibubi.create.content.kinetics.base.*;
import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public interface IBE<T extends BlockEntity> extends EntityBlock {
    Class<T> getBlockEntityClass();
    BlockEntityType<? extends T> getBlockEntityType();
    default void withBlockEntityDo(BlockGetter world, BlockPos pos, Consumer<T> action) { getBlockEntityOptional(world, pos).ifPresent(action); }
    default Optional<T> getBlockEntityOptional(BlockGetter world, BlockPos pos) { return Optional.ofNullable(getBlockEntity(world, pos)); }
    @Nullable default T getBlockEntity(BlockGetter world, BlockPos pos) { BlockEntity be = world.getBlockEntity(pos); return getBlockEntityClass().isInstance(be) ? getBlockEntityClass().cast(be) : null; }
    @Override default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }
    // Create ticks its smart block entities through the block; here that is every kinetic one, on both sides.
    @Override @Nullable default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        return KineticBlockEntity.class.isAssignableFrom(getBlockEntityClass()) ? (l, pos, s, be) -> ((KineticBlockEntity) be).tick() : null;
    }
    static void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState) {
        if (state.hasBlockEntity() && !(state.is(newState.getBlock()) && newState.hasBlockEntity())) level.removeBlockEntity(pos);
    }
}
