// Stand-in for Minecraft's EntityModel: a model an entity renderer poses with setupAnim and draws with renderToBuffer.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public boolean young = true;
    static final float RAD = (float) Math.PI / 180;
    public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
    public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color);
    public RenderType renderType(ResourceLocation texture) { return RenderType.entityCutoutNoCull(texture); }
    // The usual walk: diagonal legs swing together, opposite to the other pair.
    static void walk(float limbSwing, float amount, ModelPart rightHind, ModelPart leftHind, ModelPart rightFront, ModelPart leftFront) {
        float swing = (float) Math.cos(limbSwing * 0.6662f) * 1.4f * amount;
        rightHind.xRot = leftFront.xRot = swing;
        leftHind.xRot = rightFront.xRot = -swing;
    }
    static void renderAll(Iterable<ModelPart> parts, PoseStack ms, VertexConsumer buffer, int light, int overlay, int color) {
        for (ModelPart p : parts) p.render(ms, buffer, light, overlay, color);
    }
    // Shorthands for the vanilla meshes: a part of one box, and the four legs of a quadruped.
    static PartDefinition part(PartDefinition parent, String name, int u, int v, float x, float y, float z, float w, float h, float d, PartPose pose) {
        return parent.addOrReplaceChild(name, CubeListBuilder.create().texOffs(u, v).addBox(x, y, z, w, h, d), pose);
    }
    static void legs(PartDefinition root, CubeListBuilder leg, float x, float y, float hindZ, float frontZ) {
        root.addOrReplaceChild("right_hind_leg", leg, PartPose.offset(-x, y, hindZ));
        root.addOrReplaceChild("left_hind_leg", leg, PartPose.offset(x, y, hindZ));
        root.addOrReplaceChild("right_front_leg", leg, PartPose.offset(-x, y, frontZ));
        root.addOrReplaceChild("left_front_leg", leg, PartPose.offset(x, y, frontZ));
    }
}
