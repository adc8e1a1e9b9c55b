// Stand-in for Minecraft's HorseModel: body, legs and the head group (head, neck, ears) held as headParts.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class HorseModel<T extends Entity> extends AgeableListModel<T> {
    public final ModelPart body, headParts, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg;

    public HorseModel(ModelPart root) {
        super(true, 16.2f, 1.36f, 2.7272f, 2, 20);
        body = root.getChild("body");
        headParts = root.getChild("head_parts");
        rightHindLeg = root.getChild("right_hind_leg");
        leftHindLeg = root.getChild("left_hind_leg");
        rightFrontLeg = root.getChild("right_front_leg");
        leftFrontLeg = root.getChild("left_front_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 32).addBox(-5, -8, -17, 10, 10, 22), PartPose.offset(0, 11, 5));
        PartDefinition head = root.addOrReplaceChild("head_parts", CubeListBuilder.create().texOffs(0, 35).addBox(-2.05f, -6, -2, 4, 12, 7),
            PartPose.offsetAndRotation(0, 4, -12, (float) Math.PI / 6, 0, 0));
        head.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 13).addBox(-3, -11, -2, 6, 5, 7), PartPose.ZERO);
        head.addOrReplaceChild("left_ear", CubeListBuilder.create().texOffs(19, 16).addBox(0.55f, -13, 4, 2, 3, 1), PartPose.ZERO);
        head.addOrReplaceChild("right_ear", CubeListBuilder.create().texOffs(19, 16).addBox(-2.55f, -13, 4, 2, 3, 1), PartPose.ZERO);
        CubeListBuilder leg = CubeListBuilder.create().texOffs(48, 21).addBox(-2, -1, -2, 4, 11, 4);
        root.addOrReplaceChild("right_hind_leg", leg, PartPose.offset(-4, 14, 7));
        root.addOrReplaceChild("left_hind_leg", leg, PartPose.offset(4, 14, 7));
        root.addOrReplaceChild("right_front_leg", leg, PartPose.offset(-4, 14, -10));
        root.addOrReplaceChild("left_front_leg", leg, PartPose.offset(4, 14, -10));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    protected Iterable<ModelPart> headParts() {
        return List.of(headParts);
    }

    @Override
    protected Iterable<ModelPart> bodyParts() {
        return List.of(body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        headParts.yRot = netHeadYaw * ((float) Math.PI / 180);
        float swing = (float) Math.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        rightHindLeg.xRot = swing;
        leftHindLeg.xRot = -swing;
        rightFrontLeg.xRot = -swing;
        leftFrontLeg.xRot = swing;
    }
}
