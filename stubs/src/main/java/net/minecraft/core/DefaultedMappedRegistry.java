// Stand-in for Minecraft's DefaultedMappedRegistry: a MappedRegistry with a default entry (air, the empty fluid, the pig).
package net.minecraft.core;

import net.minecraft.resources.*;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) { super(key, ResourceLocation.parse(defaultKey)); }
}
