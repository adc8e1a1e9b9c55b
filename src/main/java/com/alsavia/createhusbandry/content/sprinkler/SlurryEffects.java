package com.alsavia.createhusbandry.content.sprinkler;

import com.alsavia.createhusbandry.registry.HusbandryFluids;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Living entities standing in slurry get nausea.
 *
 * The check runs server-side and only every {@link #APPLY_INTERVAL} ticks.
 */
@EventBusSubscriber(modid = "createhusbandry")
public class SlurryEffects {

	/** How often (ticks) to test whether entities are in slurry. */
	private static final int APPLY_INTERVAL = 20;
	/** Nausea duration - longer than the check interval so it overlaps. */
	private static final int NAUSEA_TICKS = 100;

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		Entity entity = event.getEntity();
		// Effects are applied only on the server. Clients get them through the normal effect sync.
		if (entity.level().isClientSide)
			return;
		// Only living entities can hold effects.
		if (!(entity instanceof LivingEntity living))
			return;
		// This uses the entity's own tickCount, so checks are staggered across entities rather
		// than all falling on one game tick.
		if (entity.tickCount % APPLY_INTERVAL != 0)
			return;
		if (!isStandingInSlurry(entity))
			return;

		// Nausea only, without particles or icon.
		living.addEffect(new MobEffectInstance(MobEffects.CONFUSION, NAUSEA_TICKS, 0, false, false));
	}

	/**
	 * True when the entity's block position, or the block above the one it
	 * stands on, holds slurry.
	 */
	private static boolean isStandingInSlurry(Entity entity) {
		return entity.level().getFluidState(entity.blockPosition()).is(HusbandryFluids.SLURRY)
			|| entity.level().getFluidState(entity.getOnPos().above()).is(HusbandryFluids.SLURRY);
	}
}
