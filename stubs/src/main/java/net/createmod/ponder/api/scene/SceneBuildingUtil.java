// Stand-in for Ponder's SceneBuildingUtil: selections and vectors for scene instructions.
package net.createmod.ponder.api.scene;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;
public class SceneBuildingUtil {
    private final SelectionUtil select = new SelectionUtil();
    private final VectorUtil vector = new VectorUtil();
    public SelectionUtil select() { return select; }
    public VectorUtil vector() { return vector; }
    public static class SelectionUtil {
        /**
         * Matches every position with no limit, whereas Ponder's everywhere() covers only the
         * scene's bounds.
         */
        public Selection everywhere() { return new Selection("everywhere", p -> true); }
        public Selection position(BlockPos pos) { return new Selection("position " + pos, pos::equals); }
        public Selection layer(int y) { return new Selection("layer " + y, p -> p.getY() == y); }
        public Selection fromTo(BlockPos a, BlockPos b) { return new Selection("fromTo " + a + " " + b, p -> in(p.getX(), a.getX(), b.getX()) && in(p.getY(), a.getY(), b.getY()) && in(p.getZ(), a.getZ(), b.getZ())); }
        private static boolean in(int v, int a, int b) { return v >= Math.min(a, b) && v <= Math.max(a, b); }
    }
    public static class VectorUtil {
        public Vec3 of(double x, double y, double z) { return new Vec3(x, y, z); }
        public Vec3 topOf(BlockPos pos) { return Vec3.atCenterOf(pos).add(0, .5, 0); }
        public Vec3 blockSurface(BlockPos pos, Direction face) { return Vec3.atCenterOf(pos).add(face.getStepX() * .5, face.getStepY() * .5, face.getStepZ() * .5); }
    }
}
