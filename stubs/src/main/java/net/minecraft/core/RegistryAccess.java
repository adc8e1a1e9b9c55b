// Stand-in for Minecraft's RegistryAccess: the registries a level or server can reach, by registry key.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);
    Stream<Registry<?>> registries();
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) { return this.<T>registry(key).map(Registry::asLookup); }
    /**
     * The frozen view only delegates to this access, so later changes show through and no registry
     * gets frozen. Minecraft freezes each registry instead.
     */
    default Frozen freeze() { RegistryAccess self = this; return new Frozen() {
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) { return self.registry(key); }
        public Stream<Registry<?>> registries() { return self.registries(); }
    }; }
    @SuppressWarnings("unchecked")
    static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) { return new ImmutableRegistryAccess((List<? extends Registry<?>>) registries.stream().toList()).freeze(); }

    interface Frozen extends RegistryAccess {}

    class ImmutableRegistryAccess implements RegistryAccess {
        private final List<? extends Registry<?>> list;
        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) { this.list = List.copyOf(registries); }
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) { return list.stream().filter(r -> r.key().location().equals(key.location())).findFirst().map(r -> (Registry<E>) r); }
        public Stream<Registry<?>> registries() { return list.stream().map(r -> r); }
    }
}
