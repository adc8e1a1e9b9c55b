// Stand-in for Minecraft's LlamaModel: head with neck and ears, body and legs; young llamas are scaled unevenly per axis.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.Entity;

public class LlamaModel<T extends Entity> extends EntityModel<T> {
    /**
     * There are no chest parts, unlike Minecraft's llama model, which shows side chests when the
     * llama carries one.
     */
    public final ModelPart head, body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg;
    public LlamaModel(ModelPart root) {
        head = root.getChild("head");
        body = root.getChild("body");
        rightHindLeg = root.getChild("right_hind_leg");
        leftHindLeg = root.getChild("left_hind_leg");
        rightFrontLeg = root.getChild("right_front_leg");
        leftFrontLeg = root.getChild("left_front_leg");
    }
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-2, -14, -10, 4, 4, 9).texOffs(0, 14).addBox(-4, -16, -6, 8, 18, 6)
            .texOffs(17, 0).addBox(-4, -19, -4, 3, 3, 2).addBox(1, -19, -4, 3, 3, 2), PartPose.offset(0, 7, -6));
        part(root, "body", 29, 0, -6, -10, -7, 12, 18, 10, new PartPose(0, 5, 2, (float) Math.PI / 2, 0, 0));
        CubeListBuilder leg = CubeListBuilder.create().texOffs(29, 29).addBox(-2, 0, -2, 4, 14, 4);
        legs(root, leg, 3.5f, 10, 6, -5);
        return LayerDefinition.create(mesh, 128, 64);
    }
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.setRotation(headPitch * RAD, netHeadYaw * RAD, 0);
        walk(limbSwing, limbSwingAmount, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg);
    }
    public void renderToBuffer(PoseStack ms, VertexConsumer buffer, int light, int overlay, int color) {
        List<ModelPart> rest = List.of(body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg);
        ms.pushPose();
        if (young) { ms.scale(5 / 7f, 4 / 6.16f, 5 / 6.3f); ms.translate(0, 21 / 16f, 0.22f); }
        head.render(ms, buffer, light, overlay, color);
        ms.popPose();
        ms.pushPose();
        if (young) { ms.scale(0.625f, 0.45454544f, 0.45454544f); ms.translate(0, 33 / 16f, 0); }
        renderAll(rest, ms, buffer, light, overlay, color);
        ms.popPose();
    }
}
