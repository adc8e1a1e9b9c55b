/*
 * Draws a Breeding Pen's moving parts each frame: two shaft halves on the faces along its rotation
 * axis and the breeding drum between them. Every piece is taken from a cached model buffer for the
 * pen's current block state and spun by the kinetic renderer's shared rotation helper. All of it
 * goes into one solid render layer, so the shafts and the drum turn together at the pen's speed.
 */
package com.alsavia.createhusbandry.content.breeding;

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
 * Renders the pen's shaft halves and the rotating breeding drum.
 */
public class BreedingPenRenderer extends KineticBlockEntityRenderer<BreedingPenBlockEntity> {

    public BreedingPenRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(BreedingPenBlockEntity be, float partialTicks, PoseStack ms,
            MultiBufferSource buffer, int light, int overlay) {
        VertexConsumer consumer = buffer.getBuffer(RenderType.solid());

        // A shaft half on each face along the rotation axis.
        Direction.Axis axis = KineticBlockEntityRenderer.getRotationAxisOf(be);
        // Yields the two directions along the axis, one shaft half for each face.
        for (Direction direction : Iterate.directionsInAxis(axis)) {
            SuperByteBuffer shaft = CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF,
                    be.getBlockState(), direction);
            KineticBlockEntityRenderer.renderRotatingBuffer(be, shaft, ms, consumer, light);
        }

        // The drum is not turned toward a face; it uses the block state as it stands and spins
        // with the same angle as the shafts.
        SuperByteBuffer drum = CachedBuffers.partial(HusbandryPartials.BREEDING_DRUM,
                be.getBlockState());
        KineticBlockEntityRenderer.renderRotatingBuffer(be, drum, ms, consumer, light);
    }
}
