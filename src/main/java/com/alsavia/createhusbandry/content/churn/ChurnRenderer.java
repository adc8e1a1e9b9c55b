/*
 * Draws the churn's paddle as a rotating partial model, using Create's kinetic renderer base to
 * turn it with the block entity's rotation.
 */
package com.alsavia.createhusbandry.content.churn;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;
import com.alsavia.createhusbandry.client.HusbandryPartials;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ChurnRenderer extends KineticBlockEntityRenderer<ChurnBlockEntity> {

    public ChurnRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(ChurnBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        VertexConsumer consumer = buffer.getBuffer(RenderType.solid());

        // The paddle geometry is looked up from CachedBuffers by partial and block state rather
        // than rebuilt each frame.
        SuperByteBuffer paddle = CachedBuffers.partial(HusbandryPartials.CHURN_PADDLE, be.getBlockState());
        // The inherited helper rotates the paddle buffer for this block entity and writes it into
        // the solid consumer with the given light.
        renderRotatingBuffer(be, paddle, ms, consumer, light);
    }

}
