// Stand-in for Create's CreateRegistries: keys of Create's registries; the two hit-action codec registries are made and listed in BuiltInRegistries.REGISTRY when this class loads.
package com.simibubi.create.api.registry;

import com.mojang.serialization.Lifecycle;
import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.equipment.potatoCannon.PotatoCannonProjectileType;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileBlockHitAction;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileEntityHitAction;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreateRegistries {
    public static final ResourceKey<Registry<MapCodec<? extends PotatoProjectileEntityHitAction>>> POTATO_PROJECTILE_ENTITY_HIT_ACTION = key("potato_projectile/entity_hit_action");
    public static final ResourceKey<Registry<MapCodec<? extends PotatoProjectileBlockHitAction>>> POTATO_PROJECTILE_BLOCK_HIT_ACTION = key("potato_projectile/block_hit_action");
    // Data-driven: its entries are read from data/<ns>/create/potato_projectile/type/*.json by PotatoCannonProjectileType.
    public static final ResourceKey<Registry<PotatoCannonProjectileType>> POTATO_PROJECTILE_TYPE = key("potato_projectile/type");

    public static final Registry<MapCodec<? extends PotatoProjectileEntityHitAction>> ENTITY_HIT_ACTIONS = create(POTATO_PROJECTILE_ENTITY_HIT_ACTION);
    public static final Registry<MapCodec<? extends PotatoProjectileBlockHitAction>> BLOCK_HIT_ACTIONS = create(POTATO_PROJECTILE_BLOCK_HIT_ACTION);

    private static <T> ResourceKey<Registry<T>> key(String path) {
        return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("create", path));
    }

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key, Lifecycle.stable());
        Registry.register(BuiltInRegistries.REGISTRY, key.location(), registry);
        return registry;
    }
}
