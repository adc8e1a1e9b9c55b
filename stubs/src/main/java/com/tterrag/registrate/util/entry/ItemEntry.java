// Stand-in for Registrate's ItemEntry: a registered item, also an ItemLike.
package com.tterrag.registrate.util.entry;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemEntry<T extends Item> extends RegistryEntry<Item, T> implements ItemLike {
    public ItemEntry(ResourceLocation id, Supplier<? extends T> factory) { super(Registries.ITEM, id, factory); }
    @Override public Item asItem() { return get(); }
    /**
     * Always one item; Registrate's also takes a count.
     */
    public ItemStack asStack() { return new ItemStack(get()); }
    public boolean isIn(ItemStack stack) { return !stack.isEmpty() && stack.getItem() == get(); }
}
