/*
 * Draws the butchering table's moving parts: one half-shaft model on each side along the block's
 * rotation axis, then the roller partial. All three go through Create's rotating-buffer helper
 * into the solid render layer, so they turn with the block's kinetic rotation.
 */
package com.alsavia.createhusbandry.content.butchering;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;
import com.alsavia.createhusbandry.client.HusbandryPartials;

import net.createmod.catnip.data.Iterate;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;

/**
 * Renders the two shaft halves and the rotating roller of the butchering table.
 */
public class ButcheringTableRenderer extends KineticBlockEntityRenderer<ButcheringTableBlockEntity> {
    public ButcheringTableRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(ButcheringTableBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer,
                              int light, int overlay) {
        VertexConsumer consumer = buffer.getBuffer(RenderType.solid());

        Direction.Axis axis = KineticBlockEntityRenderer.getRotationAxisOf(be);
        // directionsInAxis gives both directions of the axis, so the two half-shafts facing
        // opposite ways form a full shaft through the block.
        for (Direction direction : Iterate.directionsInAxis(axis)) {
            SuperByteBuffer shaft = CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, be.getBlockState(), direction);
            KineticBlockEntityRenderer.renderRotatingBuffer(be, shaft, ms, consumer, light);
        }

        // The roller goes through the same rotating helper as the shafts, so it turns with them.
        SuperByteBuffer roller = CachedBuffers.partial(HusbandryPartials.BUTCHERING_ROLLER, be.getBlockState());
        KineticBlockEntityRenderer.renderRotatingBuffer(be, roller, ms, consumer, light);
    }
}
