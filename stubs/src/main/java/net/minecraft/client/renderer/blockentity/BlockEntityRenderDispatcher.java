// Stand-in for Minecraft's BlockEntityRenderDispatcher: makes each registered renderer once and renders block entities with it.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        BlockEntityRendererProvider<?> p = BlockEntityRenderers.PROVIDERS.get(blockEntity.getType());
        return p == null ? null : (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.getType(), t -> p.create(new BlockEntityRendererProvider.Context()));
    }
    // The stand-in has no light engine, so block entities are drawn at full block and sky light.
    public <E extends BlockEntity> boolean render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        BlockEntityRenderer<E> r = getRenderer(blockEntity);
        if (r != null) r.render(blockEntity, partialTick, poseStack, buffers, 0xF000F0, OverlayTexture.NO_OVERLAY);
        return r != null;
    }
}
