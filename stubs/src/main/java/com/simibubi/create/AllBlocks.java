// Stand-in for Create's AllBlocks: the andesite and brass funnels, registered into BuiltInRegistries.BLOCK when this class loads.
package com.simibubi.create;

import com.simibubi.create.content.logistics.funnel.FunnelBlock;
import com.tterrag.registrate.util.entry.BlockEntry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AllBlocks {
    public static final BlockEntry<FunnelBlock> ANDESITE_FUNNEL = funnel("andesite_funnel");
    public static final BlockEntry<FunnelBlock> BRASS_FUNNEL = funnel("brass_funnel");

    private static BlockEntry<FunnelBlock> funnel(String name) {
        BlockEntry<FunnelBlock> entry = new BlockEntry<>(ResourceLocation.fromNamespaceAndPath("create", name),
                () -> new FunnelBlock(BlockBehaviour.Properties.of().strength(1.0f).noOcclusion()));
        entry.registerNow(BuiltInRegistries.BLOCK);
        return entry;
    }

    public static void register() {}
}
