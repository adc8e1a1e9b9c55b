/*
 * Draws the baiting post's moving parts. For each direction along the post's rotation axis, it
 * takes Create's cached half-shaft model turned to face that direction and hands it to the kinetic
 * renderer, which spins it at the block entity's speed.
 */
package com.alsavia.createhusbandry.content.lure;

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

/** Renders the baiting post's half shafts above and below, where its shaft runs through. */
public class BaitingPostRenderer extends KineticBlockEntityRenderer<BaitingPostBlockEntity> {

    public BaitingPostRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(BaitingPostBlockEntity be, float partialTicks, PoseStack ms,
                              MultiBufferSource buffer, int light, int overlay) {
        // Both shaft halves share the one solid-layer vertex consumer.
        VertexConsumer consumer = buffer.getBuffer(RenderType.solid());
        // The post's axis is always vertical, so this gives the up and down halves.
        for (Direction direction : Iterate.directionsInAxis(getRotationAxisOf(be))) {
            // The half-shaft buffer is taken from Create's cache for this block state and
            // direction instead of being built anew each frame.
            SuperByteBuffer shaft = CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, be.getBlockState(), direction);
            // Rotates the buffer by the angle that follows from the block entity's speed and
            // partialTicks, lit with the light passed in.
            renderRotatingBuffer(be, shaft, ms, consumer, light);
        }
    }
}
