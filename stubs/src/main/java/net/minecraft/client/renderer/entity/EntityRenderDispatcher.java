// Stand-in for Minecraft's EntityRenderDispatcher: keeps one renderer per entity type and renders entities through it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    // Renderers are made on first use, after the loader's RegisterRenderers, so that AddLayers decorates the kept ones.
    @Nullable
    public EntityRenderer<?> getRenderer(EntityType<?> type) {
        EntityRenderer<?> r = renderers.get(type);
        if (r == null) {
            EntityRendererProvider<?> p = EntityRenderers.PROVIDERS.get(type);
            if (p == null) return null;
            r = p.create(new EntityRendererProvider.Context(this));
            renderers.put(type, r);
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        EntityRenderer<?> r = getRenderer(entity.getType());
        if (r == null) throw new IllegalStateException("No renderer registered for " + entity.getType());
        return (EntityRenderer<? super T>) r;
    }

    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTicks,
                                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Only the animals the mod decorates have stand-in renderers; any other entity is left undrawn.
        if (getRenderer(entity.getType()) == null) return;
        EntityRenderer<? super E> r = getRenderer(entity);
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        r.render(entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
