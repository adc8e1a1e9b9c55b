// Stand-in for Create's AllBlocks: the andesite and brass funnels, registered when this class loads.
package com.simibubi.create;
import com.simibubi.create.content.logistics.funnel.*;
import com.tterrag.registrate.util.entry.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
/**
 * Blocks are registered into the block registry as soon as this class loads, whereas Create
 * registers them later through Registrate.
 */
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
