package com.alsavia.createhusbandry.content.manure;

import com.alsavia.createhusbandry.registry.HusbandryAttachments;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Adult cows and horses drop a layer of manure where they stand every
 * {@link #INTERVAL_TICKS}. The next deadline is stored on the entity in the
 * {@link HusbandryAttachments#MANURE_DUE} attachment; an animal without one
 * is first scheduled a random offset into the interval, so animals that
 * appear together don't all drop on the same tick.
 */
@EventBusSubscriber(modid = "createhusbandry")
public class ManureProduction {

    /** Ticks between drops: half a day. */
    public static final int INTERVAL_TICKS = 12000;

    /** The deadline is only checked once a second. */
    private static final int CHECK_INTERVAL = 20;

    @SubscribeEvent
    public static void onAnimalTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        if (!produces(entity))
            return;
        // Babies are skipped without touching their schedule. Their timer starts or resumes once
        // they are adults.
        if (!(entity instanceof Animal animal) || animal.level().isClientSide || animal.isBaby())
            return;
        // Because tickCount is per entity, checks are staggered between animals. A deadline can be
        // missed by up to 19 ticks.
        if (animal.tickCount % CHECK_INTERVAL != 0)
            return;

        ServerLevel level = (ServerLevel) animal.level();
        long now = level.getGameTime();
        long due = animal.getData(HusbandryAttachments.MANURE_DUE.get());
        // A stored zero is read as "never scheduled".
        if (due == 0) {
            // Not scheduled yet: pick a random point within the first interval.
            animal.setData(HusbandryAttachments.MANURE_DUE.get(), now + level.random.nextInt(INTERVAL_TICKS));
            return;
        }

        if (now < due)
            return;

        // The result of deposit is ignored. A blocked drop, for example over a full pile or an
        // unsturdy floor, is skipped rather than retried.
        ManureBlock.deposit(level, animal.blockPosition(), HusbandryBlocks.MANURE.getDefaultState());
        // The next deadline counts from now, not from the old due time, so a late check shifts the
        // schedule instead of catching up.
        animal.setData(HusbandryAttachments.MANURE_DUE.get(), now + INTERVAL_TICKS);
    }

    /** Whether this kind of animal produces manure at all. */
    public static boolean produces(Entity entity) {
        return entity instanceof Cow || entity instanceof AbstractHorse;
    }

    /** Ticks until this animal's next deposit, or {@code -1} if none is scheduled yet. */
    public static long ticksUntilDue(Entity entity) {
        long due = entity.getData(HusbandryAttachments.MANURE_DUE.get());
        // An overdue animal reports 0, never a negative number.
        return due == 0 ? -1 : Math.max(0, due - entity.level().getGameTime());
    }
}
