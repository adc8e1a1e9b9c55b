// Stand-in for Minecraft's ChickenModel: head with beak and wattle, body, legs and wings.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.Entity;

public class ChickenModel<T extends Entity> extends AgeableListModel<T> {
    public final ModelPart head, body, rightLeg, leftLeg, rightWing, leftWing;
    public ChickenModel(ModelPart root) {
        super(false, 5, 2, 2, 2, 24);
        head = root.getChild("head");
        body = root.getChild("body");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
        rightWing = root.getChild("right_wing");
        leftWing = root.getChild("left_wing");
    }
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Beak and wattle share the head's pivot, so they are head boxes.
        root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-2, -6, -2, 4, 6, 3).texOffs(14, 0).addBox(-2, -4, -4, 4, 2, 2).texOffs(14, 4).addBox(-1, -2, -3, 2, 2, 2), PartPose.offset(0, 15, -4));
        part(root, "body", 0, 9, -3, -4, -3, 6, 8, 6, new PartPose(0, 16, 0, (float) Math.PI / 2, 0, 0));
        CubeListBuilder leg = CubeListBuilder.create().texOffs(26, 0).addBox(-1, 0, -3, 3, 5, 3), wing = CubeListBuilder.create().texOffs(24, 13).addBox(0, 0, -3, 1, 4, 6);
        root.addOrReplaceChild("right_leg", leg, PartPose.offset(-2, 19, 1));
        root.addOrReplaceChild("left_leg", leg, PartPose.offset(1, 19, 1));
        root.addOrReplaceChild("right_wing", wing, PartPose.offset(-4, 13, 0));
        root.addOrReplaceChild("left_wing", wing, PartPose.offset(4, 13, 0));
        return LayerDefinition.create(mesh, 64, 32);
    }
    protected Iterable<ModelPart> headParts() { return List.of(head); }
    protected Iterable<ModelPart> bodyParts() { return List.of(body, rightLeg, leftLeg, rightWing, leftWing); }
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The wings are never flapped, unlike Minecraft, which turns them about z by ageInTicks.
        head.setRotation(headPitch * RAD, netHeadYaw * RAD, 0);
        walk(limbSwing, limbSwingAmount, rightLeg, leftLeg, leftLeg, rightLeg);
    }
}
