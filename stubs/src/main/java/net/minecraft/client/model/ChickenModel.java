// Stand-in for Minecraft's ChickenModel: head with beak and wattle, body, legs and wings.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class ChickenModel<T extends Entity> extends AgeableListModel<T> {
    public final ModelPart head, beak, redThing, body, rightLeg, leftLeg, rightWing, leftWing;

    public ChickenModel(ModelPart root) {
        super(false, 5, 2);
        head = root.getChild("head");
        beak = root.getChild("beak");
        redThing = root.getChild("red_thing");
        body = root.getChild("body");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
        rightWing = root.getChild("right_wing");
        leftWing = root.getChild("left_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartPose headPivot = PartPose.offset(0, 15, -4);
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2, -6, -2, 4, 6, 3), headPivot);
        root.addOrReplaceChild("beak", CubeListBuilder.create().texOffs(14, 0).addBox(-2, -4, -4, 4, 2, 2), headPivot);
        root.addOrReplaceChild("red_thing", CubeListBuilder.create().texOffs(14, 4).addBox(-1, -2, -3, 2, 2, 2), headPivot);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 9).addBox(-3, -4, -3, 6, 8, 6),
            PartPose.offsetAndRotation(0, 16, 0, (float) Math.PI / 2, 0, 0));
        CubeListBuilder leg = CubeListBuilder.create().texOffs(26, 0).addBox(-1, 0, -3, 3, 5, 3);
        root.addOrReplaceChild("right_leg", leg, PartPose.offset(-2, 19, 1));
        root.addOrReplaceChild("left_leg", leg, PartPose.offset(1, 19, 1));
        CubeListBuilder wing = CubeListBuilder.create().texOffs(24, 13).addBox(0, 0, -3, 1, 4, 6);
        root.addOrReplaceChild("right_wing", wing, PartPose.offset(-4, 13, 0));
        root.addOrReplaceChild("left_wing", wing, PartPose.offset(4, 13, 0));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    protected Iterable<ModelPart> headParts() {
        return List.of(head, beak, redThing);
    }

    @Override
    protected Iterable<ModelPart> bodyParts() {
        return List.of(body, rightLeg, leftLeg, rightWing, leftWing);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float pitch = headPitch * ((float) Math.PI / 180), yaw = netHeadYaw * ((float) Math.PI / 180);
        for (ModelPart p : List.of(head, beak, redThing)) p.setRotation(pitch, yaw, 0);
        float swing = (float) Math.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        rightLeg.xRot = swing;
        leftLeg.xRot = -swing;
    }
}
