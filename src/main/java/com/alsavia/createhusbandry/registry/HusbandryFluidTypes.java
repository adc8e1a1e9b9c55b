package com.alsavia.createhusbandry.registry;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.FluidEntry;
import com.alsavia.createhusbandry.CreateHusbandry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Custom fluid types. {@link HusbandryFluids} is the query half (tag helpers); this is
 * the content half — things that must be <i>registered</i>, not just tagged.
 */
public class HusbandryFluidTypes {

    /**
     * Uses the mod's shared Registrate instance. The static SLURRY entry registers when this class
     * loads, so register() must be called before registration runs.
     */
    private static final CreateRegistrate REGISTRATE = CreateHusbandry.registrate();

    /**
     * Resolves to textures/block/slurry_still.png under the createhusbandry assets.
     */
    private static final ResourceLocation SLURRY_STILL =
            ResourceLocation.fromNamespaceAndPath("createhusbandry", "block/slurry_still");
    /**
     * The flowing texture. Slurry loses 2 levels per block, so it spreads about 4 blocks from a
     * source instead of water's 7.
     */
    private static final ResourceLocation SLURRY_FLOW =
            ResourceLocation.fromNamespaceAndPath("createhusbandry", "block/slurry_flow");

    /** Slurry: a thick, slow-flowing brown fluid with a source block and a bucket. */
    public static final FluidEntry<BaseFlowingFluid.Flowing> SLURRY =
            REGISTRATE.fluid("slurry", SLURRY_STILL, SLURRY_FLOW)
                    .lang("Slurry")
                    .fluidProperties(p -> p.levelDecreasePerBlock(2)
                            .tickRate(30)
                            .slopeFindDistance(2))
                    .properties(b -> b.viscosity(3000).density(1600))
                    .source(BaseFlowingFluid.Source::new)
                    .block()
                    .properties(p -> p.mapColor(MapColor.COLOR_BROWN))
                    .build()
                    .bucket().build()
                    .register();

    /** Forces class loading so the static entries above get registered. */
    public static void register() {}
}
