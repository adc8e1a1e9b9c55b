// Stand-in for Registrate's BlockEntry: a registered block with its default state and item.
package com.tterrag.registrate.util.entry;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntry<T extends Block> extends RegistryEntry<Block, T> implements ItemLike {
    private ItemEntry<?> item;
    public BlockEntry(ResourceLocation id, Supplier<? extends T> factory) { super(Registries.BLOCK, id, factory); }
    public void setItem(ItemEntry<?> item) { this.item = item; }
    public BlockState getDefaultState() { return get().defaultBlockState(); }
    /**
     * After setItem, returns that entry's item, throwing until it is registered; Registrate's asks
     * the block.
     */
    @Override public Item asItem() { return item != null ? item.get() : get().asItem(); }
}
