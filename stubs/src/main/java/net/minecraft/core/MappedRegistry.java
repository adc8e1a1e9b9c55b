// Stand-in for Minecraft's MappedRegistry: the registry implementation, in registration order, optionally with a default entry.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.*;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    @Nullable private final ResourceLocation defaultKey;
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this(key, (ResourceLocation) null); }
    /**
     * The lifecycle argument is dropped here, unlike Minecraft, which keeps it as the registry's
     * lifecycle.
     */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) { this(key); }
    // A default key makes this a defaulted registry: unknown ids read as the default entry, as air or the empty fluid do.
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultKey) { this.key = key; this.defaultKey = defaultKey; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    /**
     * This stub never freezes, so registering works at any time, unlike Minecraft, where
     * registering into a frozen registry throws.
     */
    public synchronized Holder.Reference<T> register(ResourceKey<T> k, T value) {
        if (byLocation.containsKey(k.location()) || byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate key '" + k + "' or value '" + value + "' to registry " + key.location());
        Holder.Reference<T> ref = new Holder.Reference<>(k, value);
        byLocation.put(k.location(), ref);
        byValue.put(value, ref);
        byId.add(ref);
        return ref;
    }
    @Nullable public ResourceLocation getKey(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r.key().location() : defaultKey; }
    public int getId(@Nullable T value) { return byId.indexOf(byValue.get(value)); }
    @Nullable public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id).value() : get(defaultKey); }
    @Nullable public T get(@Nullable ResourceLocation id) {
        Holder.Reference<T> r = id == null ? null : byLocation.get(id);
        return r != null ? r.value() : defaultKey == null || defaultKey.equals(id) ? null : get(defaultKey);
    }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) { return Optional.ofNullable(byLocation.get(k.location())); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Set<Map.Entry<ResourceKey<T>, T>> s = new LinkedHashSet<>();
        for (Holder.Reference<T> r : byId) s.add(Map.entry(r.key(), r.value()));
        return s;
    }
    public Stream<Holder.Reference<T>> holders() { return new ArrayList<>(byId).stream(); }
    public Iterator<T> iterator() { return holders().map(Holder.Reference::value).iterator(); }
    public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : new Holder.Direct<>(value); }
    public HolderLookup.RegistryLookup<T> asLookup() { return this::getHolder; }
    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
