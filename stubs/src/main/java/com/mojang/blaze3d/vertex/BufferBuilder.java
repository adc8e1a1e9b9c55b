// Stand-in for Blaze3D's BufferBuilder: records every vertex written to it instead of filling GPU memory.
package com.mojang.blaze3d.vertex;

import java.util.*;

/**
 * Any attribute is stored on any vertex here; the real BufferBuilder skips elements missing from
 * its vertex format.
 */
public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    public static final class Vertex {
        public float x, y, z, u, v, nx, ny, nz;
        public int color = -1, overlay, light;
    }
    private Vertex last() { return vertices.get(vertices.size() - 1); }
    public VertexConsumer addVertex(float x, float y, float z) {
        Vertex v = new Vertex();
        vertices.add(v);
        v.x = x;
        v.y = y;
        v.z = z;
        return this;
    }
    public VertexConsumer setColor(int r, int g, int b, int a) { last().color = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255; return this; }
    public VertexConsumer setUv(float u, float v) { last().u = u; last().v = v; return this; }
    public VertexConsumer setUv1(int u, int v) { last().overlay = u & 0xFFFF | v << 16; return this; }
    public VertexConsumer setUv2(int u, int v) { last().light = u & 0xFFFF | v << 16; return this; }
    public VertexConsumer setNormal(float x, float y, float z) { Vertex v = last(); v.nx = x; v.ny = y; v.nz = z; return this; }
}
