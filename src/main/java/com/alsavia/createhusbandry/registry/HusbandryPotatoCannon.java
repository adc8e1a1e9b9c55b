/*
 * Registers the codecs for the manure splat hit actions in Create's two potato projectile
 * hit-action registries, one for hitting entities and one for hitting blocks. Both use the path
 * manure_splat, and they do not collide because each registry keeps its own ids. register must be
 * called with the mod bus so that both deferred registers fire.
 */
package com.alsavia.createhusbandry.registry;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileBlockHitAction;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileEntityHitAction;
import com.simibubi.create.api.registry.CreateRegistries;
import com.alsavia.createhusbandry.content.manure.ManureSplatAction;
import com.alsavia.createhusbandry.content.manure.ManureSplatBlockAction;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HusbandryPotatoCannon {

    /**
     * The registry holds a codec rather than an action instance, so serialized projectile data can
     * name the action by id and decode its fields through ManureSplatAction.CODEC.
     */
    private static final DeferredRegister<MapCodec<? extends PotatoProjectileEntityHitAction>> ENTITY_HIT_ACTIONS =
            DeferredRegister.create(CreateRegistries.POTATO_PROJECTILE_ENTITY_HIT_ACTION, "createhusbandry");

    public static final DeferredHolder<MapCodec<? extends PotatoProjectileEntityHitAction>, MapCodec<ManureSplatAction>> MANURE_SPLAT =
            ENTITY_HIT_ACTIONS.register("manure_splat", () -> ManureSplatAction.CODEC);

    private static final DeferredRegister<MapCodec<? extends PotatoProjectileBlockHitAction>> BLOCK_HIT_ACTIONS =
            DeferredRegister.create(CreateRegistries.POTATO_PROJECTILE_BLOCK_HIT_ACTION, "createhusbandry");

    public static final DeferredHolder<MapCodec<? extends PotatoProjectileBlockHitAction>, MapCodec<ManureSplatBlockAction>> MANURE_SPLAT_BLOCK =
            BLOCK_HIT_ACTIONS.register("manure_splat", () -> ManureSplatBlockAction.CODEC);

    public static void register(IEventBus modBus) {
        ENTITY_HIT_ACTIONS.register(modBus);
        BLOCK_HIT_ACTIONS.register(modBus);
    }
}
