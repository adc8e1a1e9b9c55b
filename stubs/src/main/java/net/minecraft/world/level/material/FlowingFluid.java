// Stand-in for Minecraft's FlowingFluid: a fluid with a source form and a flowing form of levels 1..8.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;
    @Override protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) { builder.add(FALLING); }
    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    public FluidState getFlowing(int level, boolean falling) {
        FluidState s = getFlowing().defaultFluidState();
        // The level is clamped to 1..8 here; Minecraft sets it as given and throws outside that
        // range.
        if (s.hasProperty(LEVEL)) s = s.setValue(LEVEL, Math.max(1, Math.min(8, level)));
        return s.setValue(FALLING, falling);
    }
    public FluidState getSource(boolean falling) { return getSource().defaultFluidState().setValue(FALLING, falling); }
    /**
     * These two are abstract in Minecraft and fixed here.
     */
    protected int getSlopeFindDistance(LevelReader level) { return 4; }
    protected int getDropOff(LevelReader level) { return 1; }
}
