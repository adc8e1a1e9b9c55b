/*
 * Registers the codec for the hide_drop global loot modifier, so loot modifier data can refer to
 * it by the type id createhusbandry:hide_drop. The static block adds the entry when the class
 * loads, and register(modBus) then attaches the deferred register to the mod bus.
 */
package com.alsavia.createhusbandry.registry;

import com.mojang.serialization.MapCodec;
import com.alsavia.createhusbandry.content.loot.HideDropModifier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class HusbandryLootModifiers {

    private static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "createhusbandry");

    static {
        SERIALIZERS.register("hide_drop", () -> HideDropModifier.CODEC);
    }

    public static void register(IEventBus modBus) {
        SERIALIZERS.register(modBus);
    }
}
