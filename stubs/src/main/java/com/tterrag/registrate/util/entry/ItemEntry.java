// Stand-in for Registrate's ItemEntry: a registered item, also usable wherever an ItemLike is asked for.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemEntry<T extends Item> extends RegistryEntry<Item, T> implements ItemLike {
    public ItemEntry(ResourceLocation id, Supplier<? extends T> factory) {
        super(Registries.ITEM, id, factory);
    }

    @Override
    public Item asItem() {
        return get();
    }

    public ItemStack asStack() {
        return new ItemStack(get());
    }

    public boolean isIn(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem() == get();
    }
}
