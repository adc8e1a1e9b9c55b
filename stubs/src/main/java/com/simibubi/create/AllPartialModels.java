// Stand-in for Create's AllPartialModels: the half shaft partial model.
package com.simibubi.create;
import dev.engine_room.flywheel.lib.model.baked.*;
import net.minecraft.resources.*;
public class AllPartialModels {
    public static final PartialModel SHAFT_HALF = PartialModel.of(ResourceLocation.fromNamespaceAndPath("create", "block/shaft_half"));
}
