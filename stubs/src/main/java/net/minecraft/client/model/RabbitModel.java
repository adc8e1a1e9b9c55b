// Stand-in for Minecraft's RabbitModel: head with ears, body and legs, the whole rabbit scaled down (more for babies).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.Entity;

public class RabbitModel<T extends Entity> extends EntityModel<T> {
    /**
     * There are no haunches, tail or nose, and no hop pose, unlike Minecraft's rabbit model.
     */
    public final ModelPart head, body, rightHindFoot, leftHindFoot, rightFrontLeg, leftFrontLeg;
    public RabbitModel(ModelPart root) {
        head = root.getChild("head");
        body = root.getChild("body");
        rightHindFoot = root.getChild("right_hind_foot");
        leftHindFoot = root.getChild("left_hind_foot");
        rightFrontLeg = root.getChild("right_front_leg");
        leftFrontLeg = root.getChild("left_front_leg");
    }
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The ears share the head's pivot, so they are head boxes.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 0).addBox(-2.5f, -4, -5, 5, 4, 5).texOffs(52, 0).addBox(-2.5f, -9, -1, 2, 5, 1).texOffs(58, 0).addBox(0.5f, -9, -1, 2, 5, 1), PartPose.offset(0, 16, -1));
        part(root, "body", 0, 0, -3, -2, -10, 6, 5, 10, new PartPose(0, 19, 8, -(float) Math.PI / 9, 0, 0));
        part(root, "right_hind_foot", 26, 24, -1, 5.5f, -3.7f, 2, 1, 7, PartPose.offset(-3, 17.5f, 3.7f));
        part(root, "left_hind_foot", 8, 24, -1, 5.5f, -3.7f, 2, 1, 7, PartPose.offset(3, 17.5f, 3.7f));
        part(root, "right_front_leg", 0, 15, -1, 0, -1, 2, 7, 2, PartPose.offset(-2, 17, -1));
        part(root, "left_front_leg", 8, 15, -1, 0, -1, 2, 7, 2, PartPose.offset(2, 17, -1));
        return LayerDefinition.create(mesh, 64, 32);
    }
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.setRotation(headPitch * RAD, netHeadYaw * RAD, 0);
    }
    public void renderToBuffer(PoseStack ms, VertexConsumer buffer, int light, int overlay, int color) {
        ms.pushPose();
        // For young rabbits the body gets the head's scale here, unlike Minecraft, which draws a
        // baby rabbit's body at a smaller scale than its head.
        float s = young ? 0.56666666f : 0.6f;
        ms.scale(s, s, s);
        ms.translate(0, young ? 22 / 16f : 1, young ? 2 / 16f : 0);
        renderAll(List.of(head, body, rightHindFoot, leftHindFoot, rightFrontLeg, leftFrontLeg), ms, buffer, light, overlay, color);
        ms.popPose();
    }
}
