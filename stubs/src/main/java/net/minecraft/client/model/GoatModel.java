// Stand-in for Minecraft's GoatModel: the goat's quadruped body with its own head box.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public class GoatModel<T extends Entity> extends QuadrupedModel<T> {
    public GoatModel(ModelPart root) { super(root, true, 19, 1, 2.5f, 2, 24); }
    public static LayerDefinition createBodyLayer() { return createBodyLayer(10, -2.5f, -6, -8, 5, 7, 10, PartPose.offset(0, 6, -7)); }
}
