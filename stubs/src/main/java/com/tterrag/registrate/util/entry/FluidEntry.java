// Stand-in for Registrate's FluidEntry: the registered flowing fluid, with its source, type, block and bucket.
package com.tterrag.registrate.util.entry;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;

public class FluidEntry<T extends BaseFlowingFluid> extends RegistryEntry<Fluid, T> {
    private final RegistryEntry<Fluid, ? extends BaseFlowingFluid> source;
    private final RegistryEntry<FluidType, FluidType> type;
    private RegistryEntry<Block, ? extends Block> block;
    private RegistryEntry<Item, ? extends Item> bucket;

    public FluidEntry(ResourceLocation id, Supplier<? extends T> factory, RegistryEntry<Fluid, ? extends BaseFlowingFluid> source,
                      RegistryEntry<FluidType, FluidType> type) {
        super(Registries.FLUID, id, factory);
        this.source = source;
        this.type = type;
    }

    // The builder adds the block and bucket after the fluid itself is declared.
    public void setBlock(RegistryEntry<Block, ? extends Block> block) {
        this.block = block;
    }

    public void setBucket(RegistryEntry<Item, ? extends Item> bucket) {
        this.bucket = bucket;
    }

    @SuppressWarnings("unchecked")
    public <S extends BaseFlowingFluid> S getSource() {
        return (S) source.get();
    }

    public FluidType getType() {
        return type.get();
    }

    public Optional<? extends Block> getBlock() {
        return block == null ? Optional.empty() : Optional.of(block.get());
    }

    public Optional<? extends Item> getBucket() {
        return bucket == null ? Optional.empty() : Optional.of(bucket.get());
    }
}
