// Stand-in for Minecraft's EntityRenderDispatcher: keeps one renderer per entity type and renders entities through it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    // Renderers are made on first use, after the loader's RegisterRenderers, so that AddLayers decorates the kept ones.
    public EntityRenderer<?> getRenderer(EntityType<?> type) {
        EntityRendererProvider<?> p = EntityRenderers.PROVIDERS.get(type);
        return p == null ? null : renderers.computeIfAbsent(type, t -> p.create(new EntityRendererProvider.Context()));
    }
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) { return (EntityRenderer<? super T>) getRenderer(entity.getType()); }
    // Only the animals the mod decorates have stand-in renderers; any other entity is left undrawn.
    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> r = getRenderer(entity);
        if (r == null) return;
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        r.render(entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
