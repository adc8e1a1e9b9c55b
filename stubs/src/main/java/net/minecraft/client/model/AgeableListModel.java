// Stand-in for Minecraft's AgeableListModel: head and body part lists, with the baby head scale and offsets applied to young ones.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    public final boolean scaleHead;
    public final float babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset;
    protected AgeableListModel(boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, float bodyYOffset) {
        this.scaleHead = scaleHead;
        this.babyYHeadOffset = babyYHeadOffset;
        this.babyZHeadOffset = babyZHeadOffset;
        this.babyHeadScale = babyHeadScale;
        this.babyBodyScale = babyBodyScale;
        this.bodyYOffset = bodyYOffset;
    }
    protected abstract Iterable<ModelPart> headParts();
    protected abstract Iterable<ModelPart> bodyParts();
    public void renderToBuffer(PoseStack ms, VertexConsumer buffer, int light, int overlay, int color) {
        if (!young) { renderAll(headParts(), ms, buffer, light, overlay, color); renderAll(bodyParts(), ms, buffer, light, overlay, color); return; }
        ms.pushPose();
        float s = scaleHead ? 1.5f / babyHeadScale : 1;
        ms.scale(s, s, s);
        ms.translate(0, babyYHeadOffset / 16f, babyZHeadOffset / 16f);
        renderAll(headParts(), ms, buffer, light, overlay, color);
        ms.popPose();
        ms.pushPose();
        s = 1 / babyBodyScale;
        ms.scale(s, s, s);
        ms.translate(0, bodyYOffset / 16f, 0);
        renderAll(bodyParts(), ms, buffer, light, overlay, color);
        ms.popPose();
    }
}
