// Stand-in for Create's KineticBlockEntityRenderer: turns partial models about the rotation axis by speed and game time.
package com.simibubi.create.content.kinetics.base;
import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.foundation.blockEntity.renderer.*;
import net.createmod.catnip.render.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
public class KineticBlockEntityRenderer<T extends KineticBlockEntity> extends SafeBlockEntityRenderer<T> {
    public KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}
    @Override protected void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {}
    public static Direction.Axis getRotationAxisOf(KineticBlockEntity be) { return be.getBlockState().getBlock() instanceof IRotate r ? r.getRotationAxis(be.getBlockState()) : Direction.Axis.Y; }
    // As in Create: 0.3 degrees per tick per RPM, in radians; the game time stands in for the render time.
    public static float getAngleForBe(KineticBlockEntity be, BlockPos pos, Direction.Axis axis) {
        float time = be.getLevel() == null ? 0 : be.getLevel().getGameTime();
        return (float) ((time * be.getSpeed() * 3f / 10 % 360) / 180 * Math.PI);
    }
    public static SuperByteBuffer standardKineticRotationTransform(SuperByteBuffer buffer, KineticBlockEntity be, int light) {
        Direction.Axis axis = getRotationAxisOf(be);
        return buffer.light(light).rotateCentered(getAngleForBe(be, be.getBlockPos(), axis), axis);
    }
    public static void renderRotatingBuffer(KineticBlockEntity be, SuperByteBuffer buffer, PoseStack ms, VertexConsumer consumer, int light) { standardKineticRotationTransform(buffer, be, light).renderInto(ms, consumer); }
}
