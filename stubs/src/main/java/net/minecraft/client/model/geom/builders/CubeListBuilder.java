// Stand-in for Minecraft's CubeListBuilder: collects the boxes of one model part before baking.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
    record Box(int u, int v, float x, float y, float z, float w, float h, float d) {}
    final List<Box> boxes = new ArrayList<>();
    private int u, v;
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) { this.u = u; this.v = v; return this; }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { boxes.add(new Box(u, v, x, y, z, w, h, d)); return this; }
}
