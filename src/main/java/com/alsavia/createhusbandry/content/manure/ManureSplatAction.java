/*
 * Reacts to a manure projectile from Create's potato cannon striking a living entity: on the
 * server it gives the target fifteen seconds of manure stain and eight of nausea, then bursts dirt
 * particles at eye height with a squelch.
 */
package com.alsavia.createhusbandry.content.manure;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileEntityHitAction;
import com.alsavia.createhusbandry.registry.HusbandryEffects;
import com.alsavia.createhusbandry.registry.HusbandryPotatoCannon;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Potato cannon hit action for manure striking a living entity: stains it,
 * makes it nauseous, and splatters dirt particles with a squelch.
 */
public record ManureSplatAction() implements PotatoProjectileEntityHitAction {

    /**
     * The record has no fields, so the codec writes no data and always decodes to this one
     * instance.
     */
    public static final MapCodec<ManureSplatAction> CODEC = MapCodec.unit(new ManureSplatAction());

    /**
     * Ticks at twenty per second: 300 ticks is 15 seconds, and the nausea's 160 is 8.
     */
    private static final int STAIN_DURATION = 20 * 15;
    private static final int NAUSEA_DURATION = 20 * 8;

    @Override
    public boolean execute(ItemStack projectile, EntityHitResult ray, Type type) {
        // Only the ON_HIT stage acts; every other stage leaves the target untouched.
        if (type != Type.ON_HIT)
            return false;
        if (!(ray.getEntity() instanceof LivingEntity living) || living.level().isClientSide)
            return false;

        // Amplifier 0 is level I; the flags make it non-ambient with no effect particles but keep
        // its icon shown, and nausea below uses the same flags.
        living.addEffect(new MobEffectInstance(HusbandryEffects.MANURE_STAINED.getDelegate(), STAIN_DURATION, 0, false, false, true));
        living.addEffect(new MobEffectInstance(MobEffects.CONFUSION, NAUSEA_DURATION, 0, false, false, true));
        splatter(living);
        // False is returned on every path, including after a successful splat.
        return false;
    }

    private void splatter(LivingEntity living) {
        if (living.level() instanceof ServerLevel level) {
            // 24 dirt-block particles scattered 0.25 on each axis around the head with zero speed,
            // sent out to nearby clients.
            level.sendParticles(
                    new BlockParticleOption(ParticleTypes.BLOCK, Blocks.DIRT.defaultBlockState()),
                    living.getX(), living.getEyeY(), living.getZ(),
                    24, 0.25, 0.25, 0.25, 0.0);
            level.playSound(null, living.blockPosition(), SoundEvents.HONEY_BLOCK_SLIDE, SoundSource.NEUTRAL, 0.9f, 0.6f);
        }
    }

    @Override
    public MapCodec<? extends PotatoProjectileEntityHitAction> codec() {
        return HusbandryPotatoCannon.MANURE_SPLAT.get();
    }
}
