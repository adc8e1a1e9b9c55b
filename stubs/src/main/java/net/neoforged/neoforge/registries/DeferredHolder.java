// Stand-in for NeoForge's DeferredHolder: a registry entry looked up by key, present once its RegisterEvent has run.
package net.neoforged.neoforge.registries;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
@SuppressWarnings("unchecked")
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) { return new DeferredHolder<>(ResourceKey.create(registryKey, id)); }
    private Registry<R> registry() { return (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry()); }
    @Override public boolean isBound() { return registry() != null && registry().containsKey(key.location()); }
    @Override public T get() { return (T) value(); }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public boolean equals(Object o) { return o instanceof Holder<?> h && h.unwrapKey().map(key::equals).orElse(false); }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public R value() {
        // An unbound entry throws IllegalStateException here, where NeoForge throws
        // NullPointerException.
        if (!isBound()) throw new IllegalStateException("Registry entry not present: " + key);
        return registry().get(key.location());
    }
    public Holder<R> getDelegate() {
        value();
        return registry().getHolderOrThrow(key);
    }
}
