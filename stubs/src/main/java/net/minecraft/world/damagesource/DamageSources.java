// Stand-in for Minecraft's DamageSources: makes damage sources by type key.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    /**
     * Ignores registryAccess, whereas the game resolves each key through it.
     */
    public DamageSources(RegistryAccess registryAccess) {}
    public DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(key, null); }
    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) { return new DamageSource(key, entity); }
}
