// Stand-in for Minecraft's FlowingFluid: a fluid with a source form and a flowing form of levels 1..8.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;
    @Override protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) { builder.add(FALLING); }
    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    public FluidState getFlowing(int level, boolean falling) {
        FluidState s = getFlowing().defaultFluidState();
        if (s.hasProperty(LEVEL)) s = s.setValue(LEVEL, Math.max(1, Math.min(8, level)));
        return s.setValue(FALLING, falling);
    }
    public FluidState getSource(boolean falling) { return getSource().defaultFluidState().setValue(FALLING, falling); }
    protected boolean canConvertToSource(Level level) { return false; }
    public boolean canConvertToSource(FluidState state, Level level, BlockPos pos) { return canConvertToSource(level); }
    protected void beforeDestroyingBlock(LevelAccessor level, BlockPos pos, BlockState state) {}
    protected int getSlopeFindDistance(LevelReader level) { return 4; }
    protected int getDropOff(LevelReader level) { return 1; }
    @Override public boolean isSame(Fluid fluid) { return fluid == getSource() || fluid == getFlowing(); }
}
