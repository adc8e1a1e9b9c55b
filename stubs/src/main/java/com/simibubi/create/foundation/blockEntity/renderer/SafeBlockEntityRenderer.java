// Stand-in for Create's SafeBlockEntityRenderer: skips block entities no longer in a level.
package com.simibubi.create.foundation.blockEntity.renderer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.entity.*;
public abstract class SafeBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    @Override public final void render(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        if (isInvalid(be)) return;
        renderSafe(be, partialTicks, ms, buffer, light, overlay);
    }
    protected abstract void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay);
    /**
     * Also skips removed block entities; Create's check looks only at the level and for air.
     */
    public boolean isInvalid(T be) { return !be.hasLevel() || be.isRemoved() || be.getBlockState().isAir(); }
}
