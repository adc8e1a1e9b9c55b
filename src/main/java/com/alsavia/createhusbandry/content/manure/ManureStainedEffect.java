package com.alsavia.createhusbandry.content.manure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Applied by {@link ManureSplatAction} to whatever the flung manure hits.
 */
public class ManureStainedEffect extends MobEffect {

    /** Effect colour as packed RGB. */
    private static final int COLOUR = 0x6B5A32;

    public ManureStainedEffect() {
        // Classed as harmful, so it counts as a negative effect.
        super(MobEffectCategory.HARMFUL, COLOUR);
    }
}
