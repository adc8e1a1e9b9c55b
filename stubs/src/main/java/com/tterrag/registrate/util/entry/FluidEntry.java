// Stand-in for Registrate's FluidEntry: the flowing fluid, with its source, type, block and bucket.
package com.tterrag.registrate.util.entry;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
public class FluidEntry<T extends BaseFlowingFluid> extends RegistryEntry<Fluid, T> {
    private final RegistryEntry<Fluid, ? extends BaseFlowingFluid> source;
    private final RegistryEntry<FluidType, FluidType> type;
    private RegistryEntry<Block, ? extends Block> block;
    private RegistryEntry<Item, ? extends Item> bucket;
    public FluidEntry(ResourceLocation id, Supplier<? extends T> factory, RegistryEntry<Fluid, ? extends BaseFlowingFluid> source, RegistryEntry<FluidType, FluidType> type) {
        super(Registries.FLUID, id, factory); this.source = source; this.type = type;
    }
    public void setBlock(RegistryEntry<Block, ? extends Block> block) { this.block = block; }
    public void setBucket(RegistryEntry<Item, ? extends Item> bucket) { this.bucket = bucket; }
    @SuppressWarnings("unchecked") public <S extends BaseFlowingFluid> S getSource() { return (S) source.get(); }
    public FluidType getType() { return type.get(); }
    public Optional<? extends Block> getBlock() { return Optional.ofNullable(block).map(RegistryEntry::get); }
    public Optional<? extends Item> getBucket() { return Optional.ofNullable(bucket).map(RegistryEntry::get); }
}
