/*
 * Draws the sprinkler's moving parts each frame: a half shaft facing each way along the block's
 * rotation axis, spun by the kinetic base renderer, and a head model turned about the vertical
 * axis by an angle taken from the same block entity. Both go into the solid buffer with the
 * block's light.
 */
package com.alsavia.createhusbandry.content.sprinkler;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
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

public class SprinklerRenderer extends KineticBlockEntityRenderer<SprinklerBlockEntity> {

	public SprinklerRenderer(BlockEntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	protected void renderSafe(SprinklerBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer,
							  int light, int overlay) {
		VertexConsumer solid = buffer.getBuffer(RenderType.solid());

		Direction.Axis axis = KineticBlockEntityRenderer.getRotationAxisOf(be);
		// Each pass draws one half shaft facing one direction along the axis, so together they
		// make a full shaft through the block.
		for (Direction d : Iterate.directionsInAxis(axis)) {
			SuperByteBuffer shaft = CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, be.getBlockState(), d);
			KineticBlockEntityRenderer.renderRotatingBuffer(be, shaft, ms, solid, light);
		}

		// The head spins on the vertical axis.
		float angle = KineticBlockEntityRenderer.getAngleForBe(be, be.getBlockPos(), Direction.Axis.Y);
		SuperByteBuffer head = CachedBuffers.partial(HusbandryPartials.SPRINKLER_HEAD, be.getBlockState());
		// Centering first lets the rotation spin the head about the block's middle rather than
		// around a corner; uncenter then moves it back into place.
		head.center()
			.rotate(angle, Axis.YP)
			.uncenter()
			.light(light)
			.renderInto(ms, solid);
	}
}
