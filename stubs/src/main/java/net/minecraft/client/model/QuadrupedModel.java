// Stand-in for Minecraft's QuadrupedModel: head, body and four legs, the head turned by the look angles.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.Entity;

public class QuadrupedModel<T extends Entity> extends AgeableListModel<T> {
    public final ModelPart head, body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg;
    protected QuadrupedModel(ModelPart root, boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, int bodyYOffset) {
        super(scaleHead, babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset);
        head = root.getChild("head");
        body = root.getChild("body");
        rightHindLeg = root.getChild("right_hind_leg");
        leftHindLeg = root.getChild("left_hind_leg");
        rightFrontLeg = root.getChild("right_front_leg");
        leftFrontLeg = root.getChild("left_front_leg");
    }
    // Body and legs are shared, the legs reaching the ground at y 24; each animal adds its head box to the mesh.
    static LayerDefinition createBodyLayer(int legHeight, float x, float y, float z, float w, float h, float d, PartPose headPose) {
        // Minecraft's QuadrupedModel.createBodyLayer takes a leg height and a CubeDeformation and
        // builds a fixed head box. This one takes the head box and pose from each animal instead,
        // and applies no deformation.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        float top = 24 - legHeight;
        part(root, "head", 0, 0, x, y, z, w, h, d, headPose);
        part(root, "body", 28, 8, -5, -10, -7, 10, 16, 8, new PartPose(0, top - 5, 2, (float) Math.PI / 2, 0, 0));
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 16).addBox(-2, 0, -2, 4, legHeight, 4);
        legs(root, leg, 3, top, 7, -5);
        return LayerDefinition.create(mesh, 64, 32);
    }
    protected Iterable<ModelPart> headParts() { return List.of(head); }
    protected Iterable<ModelPart> bodyParts() { return List.of(body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg); }
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.setRotation(headPitch * RAD, netHeadYaw * RAD, 0);
        walk(limbSwing, limbSwingAmount, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg);
    }
}
