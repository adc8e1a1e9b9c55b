// Stand-in for Minecraft's RabbitModel: head with ears, body and legs, the whole rabbit scaled down (more for babies).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class RabbitModel<T extends Entity> extends EntityModel<T> {
    public final ModelPart head, rightEar, leftEar, body, rightHindFoot, leftHindFoot, rightFrontLeg, leftFrontLeg;

    public RabbitModel(ModelPart root) {
        head = root.getChild("head");
        rightEar = root.getChild("right_ear");
        leftEar = root.getChild("left_ear");
        body = root.getChild("body");
        rightHindFoot = root.getChild("right_hind_foot");
        leftHindFoot = root.getChild("left_hind_foot");
        rightFrontLeg = root.getChild("right_front_leg");
        leftFrontLeg = root.getChild("left_front_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartPose headPivot = PartPose.offset(0, 16, -1);
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(32, 0).addBox(-2.5f, -4, -5, 5, 4, 5), headPivot);
        root.addOrReplaceChild("right_ear", CubeListBuilder.create().texOffs(52, 0).addBox(-2.5f, -9, -1, 2, 5, 1), headPivot);
        root.addOrReplaceChild("left_ear", CubeListBuilder.create().texOffs(58, 0).addBox(0.5f, -9, -1, 2, 5, 1), headPivot);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3, -2, -10, 6, 5, 10),
            PartPose.offsetAndRotation(0, 19, 8, -(float) Math.PI / 9, 0, 0));
        root.addOrReplaceChild("right_hind_foot", CubeListBuilder.create().texOffs(26, 24).addBox(-1, 5.5f, -3.7f, 2, 1, 7), PartPose.offset(-3, 17.5f, 3.7f));
        root.addOrReplaceChild("left_hind_foot", CubeListBuilder.create().texOffs(8, 24).addBox(-1, 5.5f, -3.7f, 2, 1, 7), PartPose.offset(3, 17.5f, 3.7f));
        root.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(0, 15).addBox(-1, 0, -1, 2, 7, 2), PartPose.offset(-2, 17, -1));
        root.addOrReplaceChild("left_front_leg", CubeListBuilder.create().texOffs(8, 15).addBox(-1, 0, -1, 2, 7, 2), PartPose.offset(2, 17, -1));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float pitch = headPitch * ((float) Math.PI / 180), yaw = netHeadYaw * ((float) Math.PI / 180);
        for (ModelPart p : List.of(head, rightEar, leftEar)) p.setRotation(pitch, yaw, 0);
    }

    @Override
    public void renderToBuffer(PoseStack ms, VertexConsumer buffer, int light, int overlay, int color) {
        ms.pushPose();
        if (young) {
            ms.scale(0.56666666f, 0.56666666f, 0.56666666f);
            ms.translate(0, 22 / 16f, 2 / 16f);
        } else {
            ms.scale(0.6f, 0.6f, 0.6f);
            ms.translate(0, 1, 0);
        }
        for (ModelPart p : List.of(head, rightEar, leftEar, body, rightHindFoot, leftHindFoot, rightFrontLeg, leftFrontLeg))
            p.render(ms, buffer, light, overlay, color);
        ms.popPose();
    }
}
