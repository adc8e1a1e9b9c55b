// Stand-in for Minecraft's BambooStalkBlock: a randomly ticking stalk whose top grows one more stalk on a third of its ticks, up to 16 tall.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class BambooStalkBlock extends Block {
    public static final int MAX_HEIGHT = 16;

    public BambooStalkBlock(Properties properties) { super(properties); }
    @Override protected boolean isRandomlyTicking(BlockState state) { return true; }
    @Override protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextInt(3) != 0 || !level.getBlockState(pos.above()).isAir()) return;
        int height = 1;
        while (height < MAX_HEIGHT && level.getBlockState(pos.offset(0, -height, 0)).is(this)) height++;
        if (height < MAX_HEIGHT) level.setBlockAndUpdate(pos.above(), defaultBlockState());
    }
}
