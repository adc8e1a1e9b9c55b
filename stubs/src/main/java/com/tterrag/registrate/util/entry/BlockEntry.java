// Stand-in for Registrate's BlockEntry: a registered block with its default state and its item.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntry<T extends Block> extends RegistryEntry<Block, T> implements ItemLike {
    private ItemEntry<?> item;

    public BlockEntry(ResourceLocation id, Supplier<? extends T> factory) {
        super(Registries.BLOCK, id, factory);
    }

    public void setItem(ItemEntry<?> item) {
        this.item = item;
    }

    public BlockState getDefaultState() {
        return get().defaultBlockState();
    }

    @Override
    public Item asItem() {
        return item != null ? item.get() : get().asItem();
    }
}
