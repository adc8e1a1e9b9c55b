package com.alsavia.createhusbandry.content.spinning;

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
 * Renders the spinning wheel: half shafts on both ends of the rotation axis
 * and the wheel model, all turning with the block's speed.
 */
public class SpinningWheelRenderer extends KineticBlockEntityRenderer<SpinningWheelBlockEntity> {

    public SpinningWheelRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(SpinningWheelBlockEntity be, float partialTicks, PoseStack ms,
            MultiBufferSource buffer, int light, int overlay) {
        // The shafts and the wheel are all drawn into the solid buffer.
        VertexConsumer consumer = buffer.getBuffer(RenderType.solid());

        // a half shaft on each side along the rotation axis
        Direction.Axis axis = KineticBlockEntityRenderer.getRotationAxisOf(be);
        // directionsInAxis gives the two opposite directions, so one half shaft is drawn on each
        // end.
        for (Direction direction : Iterate.directionsInAxis(axis)) {
            // partialFacing turns the half-shaft model to face this direction.
            SuperByteBuffer shaft = CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF,
                be.getBlockState(), direction);
            KineticBlockEntityRenderer.renderRotatingBuffer(be, shaft, ms, consumer, light);
        }
        // the wheel turns together with the shaft
        SuperByteBuffer wheel = CachedBuffers.partial(HusbandryPartials.SPINNING_WHEEL, be.getBlockState());
        // The wheel uses the same rotating render call as the shafts, so both share one angle.
        KineticBlockEntityRenderer.renderRotatingBuffer(be, wheel, ms, consumer, light);
    }
}
