// Stand-in for Minecraft's VoxelShape: a union of boxes in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public boolean isEmpty() { return boxes.stream().allMatch(b -> b.getXsize() <= 0 || b.getYsize() <= 0 || b.getZsize() <= 0); }
    public AABB bounds() {
        // Only an empty list throws, while Minecraft throws for any shape that isEmpty reports as
        // empty.
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = b.minmax(o);
        return b;
    }
    public double min(Direction.Axis a) { return isEmpty() ? Double.POSITIVE_INFINITY : bounds().min(a); }
    public double max(Direction.Axis a) { return isEmpty() ? Double.NEGATIVE_INFINITY : bounds().max(a); }
    public VoxelShape move(double x, double y, double z) { return new VoxelShape(boxes.stream().map(b -> b.move(x, y, z)).toList()); }
    public AABB bounds(BlockPos pos) { return bounds().move(pos); }
    // A face is full when one box covers the whole unit square on that side.
    public boolean isFaceFull(Direction d) {
        // Minecraft also counts a face as full when several boxes together cover it.
        for (AABB b : boxes) {
            Direction.Axis a = d.getAxis();
            boolean touches = d.getAxisDirection() == Direction.AxisDirection.POSITIVE ? b.max(a) >= 1 : b.min(a) <= 0;
            boolean covers = true;
            for (Direction.Axis o : Direction.Axis.values()) if (o != a && (b.min(o) > 0 || b.max(o) < 1)) covers = false;
            if (touches && covers) return true;
        }
        return false;
    }
}
