// Stand-in for Registrate's RegistryEntry: made on demand, bound when its RegisterEvent fires; get() fails before.
package com.tterrag.registrate.util.entry;
import com.tterrag.registrate.util.nullness.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;
public class RegistryEntry<R, T extends R> implements NonNullSupplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceKey<R> key;
    private final Supplier<? extends T> factory;
    private final List<NonNullConsumer<? super T>> callbacks = new ArrayList<>();
    private T value;
    private boolean bound;
    public RegistryEntry(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id, Supplier<? extends T> factory) { this.registryKey = registryKey; key = ResourceKey.create(registryKey, id); this.factory = factory; }
    // Other entries (block items, fluids, block entity types) build on this value before its own event, so it is made on first demand.
    public T resolve() { return value == null ? value = factory.get() : value; }
    @Override public T get() { if (!bound) throw new IllegalStateException("Registry entry " + key.location() + " is not registered yet"); return value; }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<? extends Registry<R>> getRegistryKey() { return registryKey; }
    public ResourceKey<R> getKey() { return key; }
    public boolean isBound() { return bound; }
    public void addRegisterCallback(NonNullConsumer<? super T> callback) { callbacks.add(callback); }
    // Entries of libraries that are not loaded as mods here go straight into their registry.
    public void registerNow(Registry<R> registry) { Registry.register(registry, key.location(), resolve()); bound = true; }
    public void bind(RegisterEvent event) {
        if (bound || !event.getRegistryKey().equals(registryKey)) return;
        event.register(registryKey, key.location(), this::resolve);
        bound = true;
        callbacks.forEach(c -> c.accept(value));
    }
}
