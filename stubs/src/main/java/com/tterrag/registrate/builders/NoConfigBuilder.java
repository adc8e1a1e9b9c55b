// Stand-in for Registrate's NoConfigBuilder: an entry from a plain factory (the creative tab).
package com.tterrag.registrate.builders;
import com.tterrag.registrate.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public class NoConfigBuilder<R, T extends R, P> extends AbstractBuilder<R, T, P, NoConfigBuilder<R, T, P>, RegistryEntry<R, T>> {
    public NoConfigBuilder(AbstractRegistrate<?> owner, P parent, String name, ResourceKey<? extends Registry<R>> registry, NonNullSupplier<T> factory) {
        super(owner, parent, name);
        entry = new RegistryEntry<>(registry, owner.id(name), factory);
    }
}
