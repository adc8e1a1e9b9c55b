/*
 * Declares the cushion seat entity type on a deferred register, which register(modBus) attaches to
 * the mod bus. The type is a tiny MISC entity.
 */
package com.alsavia.createhusbandry.registry;

import com.alsavia.createhusbandry.content.cushion.CushionSeatEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Entity types registered by the mod; currently only the cushion's seat entity. */
public class HusbandryEntities {

    private static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "createhusbandry");

    /**
     * The hitbox is 0.25 blocks on each side. noSummon blocks creation by command.
     * updateInterval(20) sends position updates every 20 ticks, which is once per second.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CushionSeatEntity>> CUSHION_SEAT =
            ENTITIES.register("cushion_seat", () -> EntityType.Builder
                    .of(CushionSeatEntity::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f)
                    .noSummon()
                    .updateInterval(20)
                    .build("cushion_seat"));

    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
    }
}
