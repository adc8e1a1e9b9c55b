/*
 * Answers whether a FluidStack is milk, water, slurry or experience, mostly by tag membership,
 * with experience also matched by registry id. Every check returns false for an empty stack before
 * testing anything else. Nothing is registered here: the fields are only tag keys, and membership
 * comes from tag data.
 */
package com.alsavia.createhusbandry.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

/** Fluid tags and queries — no registration. */
public class HusbandryFluids {

    public static final TagKey<Fluid> MILK =
            TagKey.create(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("c", "milk"));

    public static boolean isMilk(FluidStack stack) {
        return !stack.isEmpty() && stack.is(MILK);
    }

    public static boolean isWater(FluidStack stack) {
        return !stack.isEmpty() && stack.is(FluidTags.WATER);
    }

    /** The c:experience tag. */
    public static final TagKey<Fluid> EXPERIENCE =
            TagKey.create(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("c", "experience"));
    /**
     * Namespace that isExperience compares against the fluid's registry id.
     */
    private static final String ENCHANTMENT_INDUSTRY = "create_enchantment_industry";

    /** This mod's slurry fluid tag. */
    public static final TagKey<Fluid> SLURRY =
            TagKey.create(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("createhusbandry", "slurry"));

    public static boolean isSlurry(FluidStack stack) {
        return !stack.isEmpty() && stack.is(SLURRY);
    }

    /** Tagged experience, or any experience fluid from Create: Enchantment Industry. */
    public static boolean isExperience(FluidStack stack) {
        if (stack.isEmpty())
            return false;
        if (stack.is(EXPERIENCE))
            return true;
        // Fallback for untagged fluids. An id in this namespace whose path contains experience,
        // such as create_enchantment_industry:experience, counts as experience.
        ResourceLocation id = BuiltInRegistries.FLUID.getKey(stack.getFluid());
        return id.getNamespace().equals(ENCHANTMENT_INDUSTRY) && id.getPath().contains("experience");
    }
}
