// Stand-in for Minecraft's BushBlock: a plant that needs suitable ground below and breaks without it.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.TriState;

public abstract class BushBlock extends Block {
    protected BushBlock(Properties properties) { super(properties); }
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) { return state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.DIRT) || state.is(Blocks.FARMLAND); }
    // The ground decides first (as NeoForge's canSustainPlant lets it), then the plant's own rule.
    @Override protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        BlockState ground = level.getBlockState(below);
        TriState decision = ground.getBlock().canSustainPlant(ground, level, below, Direction.UP, state);
        return decision.isDefault() ? mayPlaceOn(ground, level, below) : decision.isTrue();
    }
    @Override protected BlockState updateShape(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
    }
}
