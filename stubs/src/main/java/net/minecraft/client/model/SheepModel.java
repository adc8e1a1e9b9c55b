// Stand-in for Minecraft's SheepModel: the sheep's quadruped body with its own head box.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public class SheepModel<T extends Entity> extends QuadrupedModel<T> {
    public SheepModel(ModelPart root) { super(root, false, 8, 4, 2, 2, 24); }
    public static LayerDefinition createBodyLayer() { return createBodyLayer(12, -3, -4, -6, 6, 6, 8, PartPose.offset(0, 6, -8)); }
}
