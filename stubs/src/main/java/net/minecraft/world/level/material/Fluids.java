// Stand-in for Minecraft's Fluids: empty, water and lava (source and flowing), registered by id.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() { @Override protected boolean isEmpty() { return true; } });
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new VanillaFlowing("water"));
    public static final FlowingFluid WATER = register("water", new Vanilla("water"));
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new VanillaFlowing("lava"));
    public static final FlowingFluid LAVA = register("lava", new Vanilla("lava"));

    private static <T extends Fluid> T register(String id, T fluid) { return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(id), fluid); }

    // Water and lava differ here only by name: their source, flowing form, bucket and block are found by id.
    private static class Vanilla extends FlowingFluid {
        protected final String name;
        protected boolean source = true;
        /**
         * Lava keeps the tick delay of 5 and drop-off of 1; Minecraft gives lava 30 and 2 (10 and
         * 1 in the nether).
         */
        Vanilla(String name) { this.name = name; }
        @Override public Fluid getFlowing() { return name.equals("water") ? FLOWING_WATER : FLOWING_LAVA; }
        @Override public Fluid getSource() { return name.equals("water") ? WATER : LAVA; }
        @Override public boolean isSource(FluidState state) { return source; }
        @Override public int getAmount(FluidState state) { return source ? 8 : state.getValue(LEVEL); }
        @Override public Item getBucket() { return BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(name + "_bucket")); }
        @Override protected BlockState createLegacyBlock(FluidState state) {
            LiquidBlock block = (LiquidBlock) (name.equals("water") ? Blocks.WATER : Blocks.LAVA);
            // Amount is capped at 7, so flowing amount 8 gives level 1 (9 if falling); Minecraft
            // caps at 8, giving 0 (8).
            return block.defaultBlockState().setValue(LiquidBlock.LEVEL, source ? 0 : 8 - Math.min(7, state.getAmount()) + (state.getValue(FALLING) ? 8 : 0));
        }
    }
    private static final class VanillaFlowing extends Vanilla {
        VanillaFlowing(String name) { super(name); source = false; registerDefaultState(defaultFluidState().setValue(LEVEL, 8)); }
        @Override protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) { super.createFluidStateDefinition(builder); builder.add(LEVEL); }
    }
}
