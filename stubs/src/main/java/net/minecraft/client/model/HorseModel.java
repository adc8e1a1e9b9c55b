// Stand-in for Minecraft's HorseModel: body, legs and the head group (head, neck, ears) held as headParts.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.Entity;

public class HorseModel<T extends Entity> extends AgeableListModel<T> {
    /**
     * There is no tail, mane or mouth, unlike Minecraft's horse model, which has those parts.
     */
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
        part(root, "body", 0, 32, -5, -8, -17, 10, 10, 22, PartPose.offset(0, 11, 5));
        PartDefinition head = part(root, "head_parts", 0, 35, -2.05f, -6, -2, 4, 12, 7, new PartPose(0, 4, -12, (float) Math.PI / 6, 0, 0));
        part(head, "head", 0, 13, -3, -11, -2, 6, 5, 7, PartPose.ZERO);
        part(head, "left_ear", 19, 16, 0.55f, -13, 4, 2, 3, 1, PartPose.ZERO);
        part(head, "right_ear", 19, 16, -2.55f, -13, 4, 2, 3, 1, PartPose.ZERO);
        CubeListBuilder leg = CubeListBuilder.create().texOffs(48, 21).addBox(-2, -1, -2, 4, 11, 4);
        legs(root, leg, 4, 14, 7, -10);
        return LayerDefinition.create(mesh, 64, 64);
    }
    protected Iterable<ModelPart> headParts() { return List.of(headParts); }
    protected Iterable<ModelPart> bodyParts() { return List.of(body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg); }
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        headParts.yRot = netHeadYaw * RAD;
        walk(limbSwing, limbSwingAmount, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg);
    }
}
