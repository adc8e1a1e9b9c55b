// Stand-in for Registrate's AbstractRegistrate: declares entries through builders; binds them on RegisterEvent.
package com.tterrag.registrate;
import com.tterrag.registrate.builders.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.registries.*;
public abstract class AbstractRegistrate<S extends AbstractRegistrate<S>> {
    private final String modid;
    private final List<RegistryEntry<?, ?>> entries = new ArrayList<>(), tabItems = new ArrayList<>();
    private ResourceKey<CreativeModeTab> defaultTab;
    protected AbstractRegistrate(String modid) { this.modid = modid; }
    @SuppressWarnings("unchecked") protected S self() { return (S) this; }
    public String getModid() { return modid; }
    public ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath(modid, path); }
    public List<RegistryEntry<?, ?>> getAll() { return Collections.unmodifiableList(entries); }
    public S registerEventListeners(IEventBus bus) {
        bus.addListener(RegisterEvent.class, e -> entries.forEach(entry -> entry.bind(e)));
        // Like the real Registrate, every item declared after defaultCreativeTab goes into that tab.
        bus.addListener(BuildCreativeModeTabContentsEvent.class, e -> {
            if (defaultTab != null && defaultTab.equals(e.getTabKey())) for (var i : tabItems) if (i.isBound()) e.accept(new ItemStack((Item) i.get()));
        });
        return self();
    }
    public <E extends RegistryEntry<?, ?>> E addEntry(E entry) {
        if (entries.contains(entry)) return entry;
        entries.add(entry);
        if (defaultTab != null && entry.getRegistryKey().equals(Registries.ITEM)) tabItems.add(entry);
        return entry;
    }
    public <T extends Item> ItemBuilder<T, S> item(String name, NonNullFunction<Item.Properties, T> factory) { return new ItemBuilder<>(this, self(), name, factory); }
    public <T extends Block> BlockBuilder<T, S> block(String name, NonNullFunction<BlockBehaviour.Properties, T> factory) { return new BlockBuilder<>(this, self(), name, factory); }
    public <T extends BlockEntity> BlockEntityBuilder<T, S> blockEntity(String name, BlockEntityBuilder.BlockEntityFactory<T> factory) { return new BlockEntityBuilder<>(this, self(), name, factory); }
    public FluidBuilder<BaseFlowingFluid.Flowing, S> fluid(String name, ResourceLocation still, ResourceLocation flow) { return new FluidBuilder<>(this, self(), name, still, flow, BaseFlowingFluid.Flowing::new); }
    public NoConfigBuilder<CreativeModeTab, CreativeModeTab, S> defaultCreativeTab(String name, Consumer<CreativeModeTab.Builder> config) {
        defaultTab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id(name));
        return new NoConfigBuilder<>(this, self(), name, Registries.CREATIVE_MODE_TAB, () -> { var b = CreativeModeTab.builder(); config.accept(b); return b.build(); });
    }
}
