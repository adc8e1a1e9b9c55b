package com.alsavia.createhusbandry.content.shearing;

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
 * Renders the shearing station: two rotating half shafts and the shearing cutter,
 * all drawn through the buffered rotating path so they spin with the shaft.
 */
public class ShearingStationRenderer extends KineticBlockEntityRenderer<ShearingStationBlockEntity> {

    public ShearingStationRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(ShearingStationBlockEntity be, float partialTicks, PoseStack ms,
                               MultiBufferSource buffer, int light, int overlay) {
        // Every part is rotated by the shaft's angle and batched into one solid layer.
        VertexConsumer vb = buffer.getBuffer(RenderType.solid());
        // Both the shaft stubs and the cutter turn about this same axis.
        Direction.Axis axis = KineticBlockEntityRenderer.getRotationAxisOf(be);

        // The two shaft stubs, spun with the axis.
        for (Direction d : Iterate.directionsInAxis(axis)) {
            // One stub for each direction along the axis, each facing outward from the block.
            SuperByteBuffer halfShaft = CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, be.getBlockState(), d);
            KineticBlockEntityRenderer.renderRotatingBuffer(be, halfShaft, ms, vb, light);
        }

        // The cutter, riding the axis as one solid body.
        SuperByteBuffer cutter = CachedBuffers.partial(HusbandryPartials.SHEARING_CUTTER, be.getBlockState());
        // The cutter uses the same rotating path as the stubs, so it keeps the shaft's angle and
        // speed.
        KineticBlockEntityRenderer.renderRotatingBuffer(be, cutter, ms, vb, light);
    }
}
