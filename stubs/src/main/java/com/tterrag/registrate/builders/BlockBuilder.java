// Stand-in for Registrate's BlockBuilder: a block from its factory and properties, with an optional item.
package com.tterrag.registrate.builders;
import com.tterrag.registrate.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
/**
 * This stub generates no blockstate, model, loot table or language data, unlike Registrate's
 * BlockBuilder, which sets default providers for them.
 */
public class BlockBuilder<T extends Block, P> extends AbstractBuilder<Block, T, P, BlockBuilder<T, P>, BlockEntry<T>> {
    private NonNullSupplier<BlockBehaviour.Properties> initial = BlockBehaviour.Properties::of;
    private NonNullUnaryOperator<BlockBehaviour.Properties> props = p -> p;
    public BlockBuilder(AbstractRegistrate<?> owner, P parent, String name, NonNullFunction<BlockBehaviour.Properties, T> factory) {
        super(owner, parent, name);
        entry = new BlockEntry<>(owner.id(name), () -> factory.apply(props.apply(initial.get())));
    }
    public BlockBuilder<T, P> initialProperties(NonNullSupplier<? extends Block> block) { initial = () -> BlockBehaviour.Properties.ofFullCopy(block.get()); return this; }
    public BlockBuilder<T, P> properties(NonNullUnaryOperator<BlockBehaviour.Properties> func) { var before = props; props = p -> func.apply(before.apply(p)); return this; }
    public <I extends Item> ItemBuilder<I, BlockBuilder<T, P>> item(NonNullBiFunction<? super T, Item.Properties, ? extends I> factory) {
        ItemBuilder<I, BlockBuilder<T, P>> b = new ItemBuilder<>(owner, this, name, p -> factory.apply(entry.resolve(), p));
        entry.setItem(b.entry);
        return b;
    }
    public BlockBuilder<T, P> simpleItem() { return item(BlockItem::new).build(); }
}
