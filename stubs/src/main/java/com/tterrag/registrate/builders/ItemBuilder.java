// Stand-in for Registrate's ItemBuilder: an item from its factory and (adjusted) properties.
package com.tterrag.registrate.builders;
import com.tterrag.registrate.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
import net.minecraft.world.item.*;
/**
 * This stub generates no item model or language data, unlike Registrate's ItemBuilder, which sets
 * defaults.
 */
public class ItemBuilder<T extends Item, P> extends AbstractBuilder<Item, T, P, ItemBuilder<T, P>, ItemEntry<T>> {
    private NonNullSupplier<Item.Properties> initial = Item.Properties::new;
    private NonNullUnaryOperator<Item.Properties> props = p -> p;
    public ItemBuilder(AbstractRegistrate<?> owner, P parent, String name, NonNullFunction<Item.Properties, T> factory) {
        super(owner, parent, name);
        entry = new ItemEntry<>(owner.id(name), () -> factory.apply(props.apply(initial.get())));
    }
    public ItemBuilder<T, P> initialProperties(NonNullSupplier<Item.Properties> properties) { initial = properties; return this; }
    public ItemBuilder<T, P> properties(NonNullUnaryOperator<Item.Properties> func) { var before = props; props = p -> func.apply(before.apply(p)); return this; }
}
