// Stand-in for Minecraft's Registry: entries by id, key and number; MappedRegistry is the one implementation.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import javax.annotation.Nullable;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
    ResourceLocation ROOT_REGISTRY_NAME = ResourceLocation.withDefaultNamespace("root");
    ResourceKey<? extends Registry<T>> key();
    @Nullable ResourceLocation getKey(T value);
    int getId(@Nullable T value);
    @Nullable T byId(int id);
    @Nullable T get(@Nullable ResourceLocation id);
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
    Set<ResourceLocation> keySet();
    Set<Map.Entry<ResourceKey<T>, T>> entrySet();
    Stream<Holder.Reference<T>> holders();
    Holder.Reference<T> register(ResourceKey<T> key, T value);
    Holder<T> wrapAsHolder(T value);
    HolderLookup.RegistryLookup<T> asLookup();
    private DataResult<Holder.Reference<T>> find(ResourceLocation id) { return getHolder(ResourceKey.create(key(), id)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key().location() + ": " + id)); }
    /**
     * Encoding uses getKey as is, so an unregistered value turns into null or the default key.
     * Minecraft's codec reports an error for an unregistered value.
     */
    default Codec<T> byNameCodec() { return ResourceLocation.CODEC.comapFlatMap(id -> find(id).map(Holder::value), this::getKey); }
    /**
     * A holder without a key, such as a Direct one, throws here when encoded, where Minecraft
     * returns an error result.
     */
    default Codec<Holder<T>> holderByNameCodec() { return ResourceLocation.CODEC.comapFlatMap(id -> find(id).map(h -> h), h -> h.unwrapKey().orElseThrow().location()); }
    default int size() { return keySet().size(); }
    default Optional<T> getOptional(@Nullable ResourceLocation id) { return Optional.ofNullable(containsKey(id) ? get(id) : null); }
    default boolean containsKey(@Nullable ResourceLocation id) { return id != null && keySet().contains(id); }
    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key)); }
    default Stream<T> stream() { return StreamSupport.stream(spliterator(), false); }
    static <V, T extends V> T register(Registry<V> registry, String id, T value) { return register(registry, ResourceLocation.parse(id), value); }
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { return register(registry, ResourceKey.create(registry.key(), id), value); }
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { registry.register(key, value); return value; }
    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return registry.register(ResourceKey.create(registry.key(), id), value); }
}
