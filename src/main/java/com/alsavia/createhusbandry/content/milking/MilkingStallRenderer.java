/*
 * Draws the stall's moving parts on the client. It finds the block's rotation axis, then for each
 * of the two directions along it takes the cached half-shaft partial model faced that way and
 * hands it to renderRotatingBuffer with the block entity, so both halves turn with the stall.
 */
package com.alsavia.createhusbandry.content.milking;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.createmod.catnip.data.Iterate;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;

/** Renders milking stalls with a half shaft on each side of the rotation axis. */
public class MilkingStallRenderer extends KineticBlockEntityRenderer<MilkingStallBlockEntity> {

    public MilkingStallRenderer(final BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(final MilkingStallBlockEntity be, final float partialTicks, final PoseStack ms,
                              final MultiBufferSource buffer, final int light, final int overlay) {
        // Both shaft halves share this solid-layer consumer.
        final VertexConsumer consumer = buffer.getBuffer(RenderType.solid());
        final Direction.Axis axis = getRotationAxisOf(be);

        // directionsInAxis yields the two opposite directions, so the two halves together form a
        // shaft running through the block.
        for (final Direction direction : Iterate.directionsInAxis(axis)) {
            final SuperByteBuffer shaft = CachedBuffers.partialFacing(
                    AllPartialModels.SHAFT_HALF, be.getBlockState(), direction);
            renderRotatingBuffer(be, shaft, ms, consumer, light);
        }
    }
}
