// Stand-in for NeoForge's NeoForgeMod: the milk fluid (minecraft:milk, in the c:milk tag), registered directly like vanilla content.
package net.neoforged.neoforge.common;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.registries.*;
public class NeoForgeMod {
    public static final DeferredHolder<FluidType, FluidType> MILK_TYPE = DeferredHolder.create(NeoForgeRegistries.Keys.FLUID_TYPES, ResourceLocation.withDefaultNamespace("milk"));
    public static final DeferredHolder<Fluid, Fluid> MILK = DeferredHolder.create(Registries.FLUID, ResourceLocation.withDefaultNamespace("milk"));
    public static final DeferredHolder<Fluid, Fluid> FLOWING_MILK = DeferredHolder.create(Registries.FLUID, ResourceLocation.withDefaultNamespace("flowing_milk"));
    static {
        // These three entries are registered whenever the class loads, unlike NeoForge, which
        // registers the milk fluids only after a mod calls enableMilkFluid.
        Registry.register(NeoForgeRegistries.FLUID_TYPES, MILK_TYPE.getId(), new FluidType(FluidType.Properties.create().descriptionId("fluid.minecraft.milk").density(1024).viscosity(1024)));
        BaseFlowingFluid.Properties props = new BaseFlowingFluid.Properties(MILK_TYPE, MILK, FLOWING_MILK).bucket(() -> Items.MILK_BUCKET);
        Registry.register(BuiltInRegistries.FLUID, MILK.getId(), new BaseFlowingFluid.Source(props));
        Registry.register(BuiltInRegistries.FLUID, FLOWING_MILK.getId(), new BaseFlowingFluid.Flowing(props));
    }
}
