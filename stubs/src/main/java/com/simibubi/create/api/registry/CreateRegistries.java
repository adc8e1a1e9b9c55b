// Stand-in for Create's CreateRegistries: the two hit-action codec registries, listed in BuiltInRegistries.REGISTRY.
package com.simibubi.create.api.registry;
import com.mojang.serialization.*;
import com.simibubi.create.api.equipment.potatoCannon.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class CreateRegistries {
    public static final ResourceKey<Registry<MapCodec<? extends PotatoProjectileEntityHitAction>>> POTATO_PROJECTILE_ENTITY_HIT_ACTION = key("entity_hit_action");
    public static final ResourceKey<Registry<MapCodec<? extends PotatoProjectileBlockHitAction>>> POTATO_PROJECTILE_BLOCK_HIT_ACTION = key("block_hit_action");
    public static final Registry<MapCodec<? extends PotatoProjectileEntityHitAction>> ENTITY_HIT_ACTIONS = create(POTATO_PROJECTILE_ENTITY_HIT_ACTION);
    public static final Registry<MapCodec<? extends PotatoProjectileBlockHitAction>> BLOCK_HIT_ACTIONS = create(POTATO_PROJECTILE_BLOCK_HIT_ACTION);
    private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("create", "potato_projectile/" + name)); }
    /**
     * Registered straight into the root registry when the class loads, rather than through the mod
     * loader's registry creation event.
     */
    private static <T> Registry<T> create(ResourceKey<Registry<T>> key) { return Registry.register(BuiltInRegistries.REGISTRY, key.location(), new MappedRegistry<>(key, Lifecycle.stable())); }
}
