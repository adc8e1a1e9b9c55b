package com.alsavia.createhusbandry.content.crate;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.renderer.SafeBlockEntityRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws the captive inside the crate, scaled to fit, rather than a labelled box.
 */
public class LivestockCrateRenderer extends SafeBlockEntityRenderer<LivestockCrateBlockEntity> {

    /** Usable interior, in blocks. */
    private static final float INTERIOR_WIDTH = 0.75f;
    /**
     * That is 1 - 5/16 = 0.6875 blocks.
     */
    private static final float INTERIOR_HEIGHT = 1f - 5f / 16f; // floor and ceiling planes

    /**
     * Assumed body length as a multiple of width, so a long animal still fits
     * the interior lengthwise.
     */
    private static final float LENGTH_RATIO = 1.9f;

    /** How far the animal is pushed back from the centre, before scaling. */
    private static final float SETBACK = 0.14f;

    /** The floor plane, in blocks. */
    private static final float FLOOR = 2f / 16f;

    /** Animals are shrunk to fit but never enlarged. */
    private static final float MAX_SCALE = 1f;

    /** Yaw the animal is shown at. */
    private static final float FACING = 180f;

    public LivestockCrateRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    protected void renderSafe(LivestockCrateBlockEntity blockEntity, float partialTicks,
                              PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        Entity animal = blockEntity.displayed();
        if (animal == null) {
            return;
        }
        // The 0.1 floor keeps a tiny or zero-sized box from producing an enormous or infinite
        // scale.
        float w = Math.max(0.1f, animal.getBbWidth());
        float h = Math.max(0.1f, animal.getBbHeight());
        // Since LENGTH_RATIO exceeds 1, the length term is always tighter than the width term. For
        // example, width 0.9 and height 1.4 give min(0.491, 0.833, 0.439), a scale of 0.439.
        float scale = Math.min(MAX_SCALE, Math.min(INTERIOR_HEIGHT / h,
                Math.min(INTERIOR_WIDTH / w, INTERIOR_WIDTH / (w * LENGTH_RATIO))));

        poseStack.pushPose();
        // The origin is the interior's floor centre. Multiplying the setback by the scale lets
        // smaller animals sit nearer the middle.
        poseStack.translate(0.5, FLOOR, 0.5 - SETBACK * scale);
        poseStack.scale(scale, scale, scale);
        // These rotations are written onto the crate's cached entity every frame, overriding
        // whatever its data held.
        animal.setYRot(FACING);
        animal.yRotO = FACING;
        // Match body, head AND last tick, or the renderer interpolates between
        // stale rotations and the animal visibly turns on screen.
        if (animal instanceof LivingEntity living) {
            living.yBodyRot = FACING;
            living.yBodyRotO = FACING;
            living.setYHeadRot(FACING);
            living.yHeadRotO = FACING;
        }
        Minecraft.getInstance().getEntityRenderDispatcher()
                .render(animal, 0, 0, 0, FACING, partialTicks, poseStack, buffer, light);
        poseStack.popPose();
    }
}
