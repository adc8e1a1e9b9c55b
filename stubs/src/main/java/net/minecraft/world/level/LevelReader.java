// Stand-in for Minecraft's LevelReader: a block getter that knows its side, loaded area and registries.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();
    RegistryAccess registryAccess();
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
    default boolean isLoaded(BlockPos pos) { return !isOutsideBuildHeight(pos); }
    @Deprecated default boolean hasChunkAt(BlockPos pos) { return isLoaded(pos); }
    default boolean isWaterAt(BlockPos pos) { return getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER); }
    default int getSignal(BlockPos pos, Direction dir) { return getBlockState(pos).getSignal(this, pos, dir); }
    default int getSeaLevel() { return 63; }
}
