// Stand-in for Registrate's FluidBuilder: fluid type, source and flowing fluid, optional block and bucket.
package com.tterrag.registrate.builders;
import com.tterrag.registrate.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.registries.*;
public class FluidBuilder<T extends BaseFlowingFluid, P> extends AbstractBuilder<Fluid, T, P, FluidBuilder<T, P>, FluidEntry<T>> {
    /**
     * This stub only stores these textures, while Registrate's FluidBuilder also gives them to the
     * fluid type's client extensions so the fluid renders with them.
     */
    public final ResourceLocation stillTexture, flowingTexture;
    private final List<NonNullConsumer<FluidType.Properties>> typeProps = new ArrayList<>();
    private final List<NonNullConsumer<BaseFlowingFluid.Properties>> fluidProps = new ArrayList<>();
    private final RegistryEntry<FluidType, FluidType> type;
    private final RegistryEntry<Fluid, BaseFlowingFluid> source;
    private NonNullFunction<BaseFlowingFluid.Properties, ? extends BaseFlowingFluid> sourceFactory = BaseFlowingFluid.Source::new;
    private RegistryEntry<Block, LiquidBlock> block;
    private RegistryEntry<Item, BucketItem> bucket;
    private BaseFlowingFluid.Properties properties;
    public FluidBuilder(AbstractRegistrate<?> owner, P parent, String name, ResourceLocation still, ResourceLocation flowing, NonNullFunction<BaseFlowingFluid.Properties, T> factory) {
        super(owner, parent, name);
        stillTexture = still; flowingTexture = flowing;
        type = new RegistryEntry<>(NeoForgeRegistries.Keys.FLUID_TYPES, owner.id(name), () -> {
            FluidType.Properties props = FluidType.Properties.create().descriptionId("fluid_type." + owner.getModid() + "." + name);
            typeProps.forEach(c -> c.accept(props));
            return new FluidType(props);
        });
        source = new RegistryEntry<>(Registries.FLUID, owner.id(name), () -> sourceFactory.apply(fluidProperties()));
        entry = new FluidEntry<>(owner.id("flowing_" + name), () -> factory.apply(fluidProperties()), source, type);
    }
    // Source and flowing fluid share one Properties whose suppliers resolve the entries lazily.
    private BaseFlowingFluid.Properties fluidProperties() {
        if (properties == null) {
            properties = new BaseFlowingFluid.Properties(type::resolve, source::resolve, entry::resolve);
            if (block != null) properties.block(block::resolve);
            if (bucket != null) properties.bucket(bucket::resolve);
            fluidProps.forEach(c -> c.accept(properties));
        }
        return properties;
    }
    public FluidBuilder<T, P> properties(NonNullConsumer<FluidType.Properties> cons) { typeProps.add(cons); return this; }
    public FluidBuilder<T, P> fluidProperties(NonNullConsumer<BaseFlowingFluid.Properties> cons) { fluidProps.add(cons); return this; }
    public FluidBuilder<T, P> source(NonNullFunction<BaseFlowingFluid.Properties, ? extends BaseFlowingFluid> factory) { sourceFactory = factory; return this; }
    public BlockBuilder<LiquidBlock, FluidBuilder<T, P>> block() {
        var b = new BlockBuilder<LiquidBlock, FluidBuilder<T, P>>(owner, this, name, p -> new LiquidBlock(source.resolve(), p)).initialProperties(() -> Blocks.WATER);
        entry.setBlock(block = b.entry);
        return b;
    }
    public ItemBuilder<BucketItem, FluidBuilder<T, P>> bucket() {
        var b = new ItemBuilder<BucketItem, FluidBuilder<T, P>>(owner, this, name + "_bucket", p -> new BucketItem(source.resolve(), p.craftRemainder(Items.BUCKET).stacksTo(1)));
        entry.setBucket(bucket = b.entry);
        return b;
    }
    @Override public FluidEntry<T> register() { owner.addEntry(type); owner.addEntry(source); return super.register(); }
}
