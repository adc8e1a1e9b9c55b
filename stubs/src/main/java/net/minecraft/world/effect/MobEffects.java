// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names, registered as holders.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> CONFUSION = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace("nausea"), new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A));
}
