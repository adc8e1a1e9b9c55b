// Stand-in for NeoForge's BaseFlowingFluid: a flowing fluid whose type, forms, block and bucket come from Properties suppliers.
package net.neoforged.neoforge.fluids;
import java.util.function.Supplier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.*;
public abstract class BaseFlowingFluid extends FlowingFluid {
    // Read when asked rather than copied: Registrate finishes the shared Properties before either form is built.
    private final Properties p;
    protected BaseFlowingFluid(Properties p) { this.p = p; }
    public FluidType getFluidType() { return p.fluidType.get(); }
    @Override public Fluid getFlowing() { return p.flowing.get(); }
    @Override public Fluid getSource() { return p.still.get(); }
    @Override public Item getBucket() { return p.bucket == null ? Items.AIR : p.bucket.get(); }
    @Override protected int getSlopeFindDistance(LevelReader level) { return p.slopeFindDistance; }
    @Override protected int getDropOff(LevelReader level) { return p.levelDecreasePerBlock; }
    @Override public int getTickDelay(LevelReader level) { return p.tickRate; }
    public static class Flowing extends BaseFlowingFluid {
        public Flowing(Properties properties) { super(properties); registerDefaultState(getStateDefinition().any().setValue(LEVEL, 7)); }
        @Override protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) { super.createFluidStateDefinition(builder); builder.add(LEVEL); }
        @Override public int getAmount(FluidState state) { return state.getValue(LEVEL); }
    }
    public static class Source extends BaseFlowingFluid {
        public Source(Properties properties) { super(properties); }
        @Override public int getAmount(FluidState state) { return 8; }
        @Override public boolean isSource(FluidState state) { return true; }
    }
    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends LiquidBlock> block;
        private Supplier<? extends Item> bucket;
        private int slopeFindDistance = 4, levelDecreasePerBlock = 1, tickRate = 5;
        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) { this.fluidType = fluidType; this.still = still; this.flowing = flowing; }
        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
        /**
         * This supplier is stored but nothing here reads it, whereas NeoForge builds the fluid's
         * legacy block state from it.
         */
        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
        public Properties slopeFindDistance(int v) { slopeFindDistance = v; return this; }
        public Properties levelDecreasePerBlock(int v) { levelDecreasePerBlock = v; return this; }
        public Properties tickRate(int v) { tickRate = v; return this; }
    }
}
