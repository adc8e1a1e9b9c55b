// Stand-in for Registrate's NoConfigBuilder: an entry made by a plain factory, such as the default creative tab.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullSupplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class NoConfigBuilder<R, T extends R, P> extends AbstractBuilder<R, T, P, NoConfigBuilder<R, T, P>, RegistryEntry<R, T>> {
    public NoConfigBuilder(AbstractRegistrate<?> owner, P parent, String name, ResourceKey<? extends Registry<R>> registry, NonNullSupplier<T> factory) {
        super(owner, parent, name);
        entry = new RegistryEntry<>(registry, owner.id(name), factory);
    }
}
