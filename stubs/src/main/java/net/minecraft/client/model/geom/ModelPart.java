// Stand-in for Minecraft's ModelPart: a posed node of boxes and children that writes its box faces into a vertex consumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public ModelPart getChild(String name) { ModelPart p = children.get(name); if (p == null) throw new NoSuchElementException("Can't find part " + name); return p; }
    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public void setRotation(float xRot, float yRot, float zRot) { this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }
    public void translateAndRotate(PoseStack ms) {
        ms.translate(x / 16f, y / 16f, z / 16f);
        if (xRot != 0 || yRot != 0 || zRot != 0) ms.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }
    public void render(PoseStack ms, VertexConsumer consumer, int light, int overlay, int color) {
        if (!visible) return;
        ms.pushPose();
        translateAndRotate(ms);
        for (Cube c : cubes) c.compile(ms.last(), consumer, light, overlay, color);
        for (ModelPart child : children.values()) child.render(ms, consumer, light, overlay, color);
        ms.popPose();
    }
    public record Cube(float u, float v, float x, float y, float z, float w, float h, float d, float texW, float texH) {
        // Each face is a quad in the usual box unwrap: faces of width d, w, d, w side by side below a top and bottom row.
        public void compile(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, int color) {
            // Faces are rebuilt from the box bounds on every call, with no mirroring or inflation;
            // Minecraft's Cube builds its polygons once in its constructor.
            float a = x / 16, b = y / 16, c = z / 16, A = (x + w) / 16, B = (y + h) / 16, C = (z + d) / 16;
            float[][] faces = {
                {a, b, c, A, b, c, A, b, C, a, b, C, 0, -1, 0, u + d, v, w, d},
                {a, B, C, A, B, C, A, B, c, a, B, c, 0, 1, 0, u + d + w, v, w, d},
                {A, B, c, a, B, c, a, b, c, A, b, c, 0, 0, -1, u + d, v + d, w, h},
                {a, B, C, A, B, C, A, b, C, a, b, C, 0, 0, 1, u + d + w + d, v + d, w, h},
                {a, B, c, a, B, C, a, b, C, a, b, c, -1, 0, 0, u, v + d, d, h},
                {A, B, C, A, B, c, A, b, c, A, b, C, 1, 0, 0, u + d + w, v + d, d, h}};
            for (float[] f : faces) {
                Vector3f n = pose.normal().transform(f[12], f[13], f[14], new Vector3f());
                float u0 = f[15] / texW, v0 = f[16] / texH, u1 = (f[15] + f[17]) / texW, v1 = (f[16] + f[18]) / texH;
                float[][] uv = {{u1, v0}, {u0, v0}, {u0, v1}, {u1, v1}};
                for (int i = 0; i < 4; i++) {
                    Vector3f p = pose.pose().transformPosition(f[i * 3], f[i * 3 + 1], f[i * 3 + 2], new Vector3f());
                    consumer.addVertex(p.x, p.y, p.z, color, uv[i][0], uv[i][1], overlay, light, n.x, n.y, n.z);
                }
            }
        }
    }
}
