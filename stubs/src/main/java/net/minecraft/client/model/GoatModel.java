// Stand-in for Minecraft's GoatModel: the goat's quadruped body with its own head box.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

public class GoatModel<T extends Entity> extends QuadrupedModel<T> {
    public GoatModel(ModelPart root) {
        super(root, true, 19, 1, 2.5f, 2, 24);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = createBodyMesh(10, CubeDeformation.NONE);
        mesh.getRoot().addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5f, -6, -8, 5, 7, 10), PartPose.offset(0, 6, -7));
        return LayerDefinition.create(mesh, 64, 32);
    }
}
