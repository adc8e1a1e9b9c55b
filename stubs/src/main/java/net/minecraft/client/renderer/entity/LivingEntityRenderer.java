// Stand-in for Minecraft's LivingEntityRenderer: poses the entity's model, draws it unless invisible, then draws its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    // Public (unlike the real one) so that tests can see which layers the mod attached.
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.model = model; }
    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    public M getModel() { return model; }
    public void render(T entity, float entityYaw, float partialTick, PoseStack ms, MultiBufferSource buffers, int light) {
        ms.pushPose();
        model.young = entity.isBaby();
        ms.mulPose(Axis.YP.rotationDegrees(180 - (entity.yBodyRotO + (entity.yBodyRot - entity.yBodyRotO) * partialTick)));
        // Models are built y-down from a pivot 24 pixels above the feet, as in the real renderer.
        ms.scale(-1, -1, 1);
        ms.translate(0, -1.501f, 0);
        float age = entity.tickCount + partialTick;
        model.setupAnim(entity, 0, 0, age, 0, 0);
        if (!entity.isInvisible()) model.renderToBuffer(ms, buffers.getBuffer(model.renderType(getTextureLocation(entity))), light, OverlayTexture.NO_OVERLAY, -1);
        for (RenderLayer<T, M> layer : layers) layer.render(ms, buffers, light, entity, 0, 0, partialTick, age, 0, 0);
        ms.popPose();
    }
}
