// Stand-in for Catnip's SuperByteBuffer: a partial model with transforms, colour and light; renderInto writes its faces and logs it in RENDERED.
package net.createmod.catnip.render;
import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import dev.engine_room.flywheel.lib.model.baked.*;
import java.util.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import org.joml.*;
public class SuperByteBuffer {
    // Everything drawn since the last clear, in order, so a test can see what a renderer drew.
    public static final List<SuperByteBuffer> RENDERED = new ArrayList<>();
    public final PartialModel model;
    public final BlockState state;
    public final Matrix4f transform = new Matrix4f();
    public final List<String> transforms = new ArrayList<>();
    public int color = 0xFFFFFFFF, light = -1;
    @Nullable public Matrix4f renderedPose;
    @Nullable public VertexConsumer renderedInto;
    public SuperByteBuffer(PartialModel model, BlockState state) { this.model = model; this.state = state; }
    private SuperByteBuffer move(float d, String entry) { transform.translate(d, d, d); transforms.add(entry); return this; }
    public SuperByteBuffer translate(double x, double y, double z) { transform.translate((float) x, (float) y, (float) z); transforms.add("translate " + x + " " + y + " " + z); return this; }
    public SuperByteBuffer center() { return move(0.5f, "center"); }
    public SuperByteBuffer uncenter() { return move(-0.5f, "uncenter"); }
    public SuperByteBuffer rotate(float radians, Axis axis) { return rotate(axis.rotation(radians), "rotate " + radians); }
    public SuperByteBuffer rotate(float radians, Direction.Axis axis) {
        return rotate(new Quaternionf().rotateAxis(radians, axis == Direction.Axis.X ? 1 : 0, axis == Direction.Axis.Y ? 1 : 0, axis == Direction.Axis.Z ? 1 : 0), "rotate " + radians + " " + axis);
    }
    public SuperByteBuffer rotateCentered(float radians, Direction.Axis axis) { return center().rotate(radians, axis).uncenter(); }
    private SuperByteBuffer rotate(Quaternionf q, String entry) { transform.rotate(q); transforms.add(entry); return this; }
    public SuperByteBuffer color(int argb) { color = argb; return this; }
    public SuperByteBuffer light(int light) { this.light = light; return this; }
    /**
     * Transforms, colour and light stay set after drawing, so a second renderInto repeats them,
     * unlike Catnip's buffer, which resets them once it has rendered.
     */
    public void renderInto(PoseStack ms, VertexConsumer consumer) {
        renderedPose = new Matrix4f(ms.last().pose()).mul(transform);
        renderedInto = consumer;
        for (float[] box : model.elements()) for (Direction face : Direction.values()) {
            int axis = face.getAxis().ordinal(), u = (axis + 1) % 3, v = (axis + 2) % 3;
            boolean positive = face.getAxisDirection() == Direction.AxisDirection.POSITIVE;
            Vector3f normal = renderedPose.transformDirection(new Vector3f(face.getStepX(), face.getStepY(), face.getStepZ())).normalize();
            for (int[] c : positive ? new int[][] {{0, 0}, {1, 0}, {1, 1}, {0, 1}} : new int[][] {{0, 0}, {0, 1}, {1, 1}, {1, 0}}) {
                float[] p = new float[3];
                p[axis] = box[positive ? axis + 3 : axis]; p[u] = box[u + 3 * c[0]]; p[v] = box[v + 3 * c[1]];
                Vector3f at = renderedPose.transformPosition(new Vector3f(p[0], p[1], p[2]));
                // Texture coordinates are just the 0 or 1 corners of each face rather than sprite
                // UVs from a baked model, and an unset light of -1 is written as 0.
                consumer.addVertex(at.x, at.y, at.z, color, c[0], c[1], 0, java.lang.Math.max(light, 0), normal.x, normal.y, normal.z);
            }
        }
        synchronized (RENDERED) { RENDERED.add(this); }
    }
}
