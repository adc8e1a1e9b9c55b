// Stand-in for Registrate's AbstractRegistrate: declares entries through builders and binds them when each RegisterEvent fires.
package com.tterrag.registrate;

import com.tterrag.registrate.builders.BlockBuilder;
import com.tterrag.registrate.builders.BlockEntityBuilder;
import com.tterrag.registrate.builders.FluidBuilder;
import com.tterrag.registrate.builders.ItemBuilder;
import com.tterrag.registrate.builders.NoConfigBuilder;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullFunction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.registries.RegisterEvent;

public abstract class AbstractRegistrate<S extends AbstractRegistrate<S>> {
    private final String modid;
    private final List<RegistryEntry<?, ?>> entries = new ArrayList<>();
    private final List<RegistryEntry<?, ?>> tabItems = new ArrayList<>();
    private ResourceKey<CreativeModeTab> defaultTab;

    protected AbstractRegistrate(String modid) {
        this.modid = modid;
    }

    @SuppressWarnings("unchecked")
    protected S self() {
        return (S) this;
    }

    public String getModid() {
        return modid;
    }

    public ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(modid, path);
    }

    public List<RegistryEntry<?, ?>> getAll() {
        return Collections.unmodifiableList(entries);
    }

    public S registerEventListeners(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::onRegister);
        bus.addListener(BuildCreativeModeTabContentsEvent.class, this::onBuildTab);
        return self();
    }

    private void onRegister(RegisterEvent event) {
        for (RegistryEntry<?, ?> entry : entries)
            entry.bind(event);
    }

    // Like the real Registrate, every item declared after defaultCreativeTab goes into that tab.
    private void onBuildTab(BuildCreativeModeTabContentsEvent event) {
        if (defaultTab == null || !defaultTab.equals(event.getTabKey()))
            return;
        for (RegistryEntry<?, ?> entry : tabItems)
            if (entry.isBound())
                event.accept(new ItemStack((Item) entry.get()));
    }

    public <E extends RegistryEntry<?, ?>> E addEntry(E entry) {
        if (entries.contains(entry))
            return entry;
        entries.add(entry);
        if (defaultTab != null && entry.getRegistryKey().equals(Registries.ITEM))
            tabItems.add(entry);
        return entry;
    }

    public <T extends Item> ItemBuilder<T, S> item(String name, NonNullFunction<Item.Properties, T> factory) {
        return new ItemBuilder<>(this, self(), name, factory);
    }

    public <T extends Block> BlockBuilder<T, S> block(String name, NonNullFunction<BlockBehaviour.Properties, T> factory) {
        return new BlockBuilder<>(this, self(), name, factory);
    }

    public <T extends BlockEntity> BlockEntityBuilder<T, S> blockEntity(String name, BlockEntityBuilder.BlockEntityFactory<T> factory) {
        return new BlockEntityBuilder<>(this, self(), name, factory);
    }

    public FluidBuilder<BaseFlowingFluid.Flowing, S> fluid(String name, ResourceLocation still, ResourceLocation flow) {
        return new FluidBuilder<>(this, self(), name, still, flow, BaseFlowingFluid.Flowing::new);
    }

    public NoConfigBuilder<CreativeModeTab, CreativeModeTab, S> defaultCreativeTab(String name, Consumer<CreativeModeTab.Builder> config) {
        defaultTab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id(name));
        return new NoConfigBuilder<>(this, self(), name, Registries.CREATIVE_MODE_TAB, () -> {
            CreativeModeTab.Builder builder = CreativeModeTab.builder();
            config.accept(builder);
            return builder.build();
        });
    }
}
