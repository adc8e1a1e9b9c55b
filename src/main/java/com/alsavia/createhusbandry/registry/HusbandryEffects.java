/*
 * Registers the manure_stained mob effect through a deferred register, which register(modBus)
 * attaches to the mod event bus. MANURE_STAINED can be resolved only after that registration has
 * run.
 */
package com.alsavia.createhusbandry.registry;

import com.alsavia.createhusbandry.content.manure.ManureStainedEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Mob effects registered by the mod. */
public class HusbandryEffects {

    private static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "createhusbandry");

    /**
     * The effect is built by ManureStainedEffect's no-arg constructor when the registry fires.
     */
    public static final DeferredHolder<MobEffect, ManureStainedEffect> MANURE_STAINED =
            EFFECTS.register("manure_stained", ManureStainedEffect::new);

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
