/*
 * Declares the crated_animal item data component on a deferred register. register(modBus) must
 * attach that register to the mod bus before CRATED_ANIMAL can resolve.
 */
package com.alsavia.createhusbandry.registry;

import com.alsavia.createhusbandry.content.crate.CratedAnimal;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Data components registered by the mod. */
public class HusbandryDataComponents {

    private static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "createhusbandry");

    /**
     * persistent saves the component with the item through CratedAnimal.CODEC, and
     * networkSynchronized sends it to clients through STREAM_CODEC. Without the stream codec,
     * clients would not see the crated animal data.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<CratedAnimal>> CRATED_ANIMAL =
            COMPONENTS.register("crated_animal", () -> DataComponentType.<CratedAnimal>builder()
                    .persistent(CratedAnimal.CODEC)
                    .networkSynchronized(CratedAnimal.STREAM_CODEC)
                    .build());

    public static void register(IEventBus modBus) {
        COMPONENTS.register(modBus);
    }
}
