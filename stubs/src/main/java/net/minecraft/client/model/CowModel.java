// Stand-in for Minecraft's CowModel: the cow's quadruped body with its own head box.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public class CowModel<T extends Entity> extends QuadrupedModel<T> {
    public CowModel(ModelPart root) { super(root, false, 10, 4, 2, 2, 24); }
    public static LayerDefinition createBodyLayer() { return createBodyLayer(12, -4, -4, -6, 8, 8, 6, PartPose.offset(0, 4, -8)); }
}
