// Stand-in for Minecraft's LevelReader: a block getter that knows its side, loaded area and registries.
package net.minecraft.world.level;

import net.minecraft.core.*;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();
    RegistryAccess registryAccess();
    default boolean isLoaded(BlockPos pos) { return !isOutsideBuildHeight(pos); }
    default int getSignal(BlockPos pos, Direction dir) { return getBlockState(pos).getSignal(this, pos, dir); }
}
