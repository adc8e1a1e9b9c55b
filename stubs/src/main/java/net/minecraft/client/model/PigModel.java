// Stand-in for Minecraft's PigModel: the pig's quadruped body with its own head box.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public class PigModel<T extends Entity> extends QuadrupedModel<T> {
    public PigModel(ModelPart root) { super(root, false, 4, 4, 2, 2, 24); }
    public static LayerDefinition createBodyLayer() { return createBodyLayer(6, -4, -4, -8, 8, 8, 8, PartPose.offset(0, 12, -6)); }
}
