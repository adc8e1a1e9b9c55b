// Stand-in for Minecraft's BlockEntityRenderDispatcher: makes each registered renderer once and renders block entities with it.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    // The stand-in has no light engine, so block entities are drawn at full block and sky light.
    private static final int FULL_BRIGHT = 0xF000F0;
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        BlockEntityType<?> type = blockEntity.getType();
        BlockEntityRenderer<?> r = renderers.get(type);
        if (r == null && BlockEntityRenderers.PROVIDERS.containsKey(type)) {
            r = BlockEntityRenderers.PROVIDERS.get(type).create(new BlockEntityRendererProvider.Context());
            renderers.put(type, r);
        }
        return (BlockEntityRenderer<E>) r;
    }

    public <E extends BlockEntity> boolean render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        BlockEntityRenderer<E> r = getRenderer(blockEntity);
        if (r == null) return false;
        r.render(blockEntity, partialTick, poseStack, buffers, FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
        return true;
    }
}
