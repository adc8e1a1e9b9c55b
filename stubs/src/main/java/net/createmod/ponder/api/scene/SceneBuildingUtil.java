// Stand-in for Ponder's SceneBuildingUtil: makes selections and vectors for scene instructions.
package net.createmod.ponder.api.scene;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
    private final SelectionUtil select = new SelectionUtil();
    private final VectorUtil vector = new VectorUtil();

    public SelectionUtil select() {
        return select;
    }

    public VectorUtil vector() {
        return vector;
    }

    public static class SelectionUtil {
        public Selection everywhere() {
            return new Selection("everywhere", p -> true);
        }

        public Selection position(BlockPos pos) {
            return new Selection("position " + pos, pos::equals);
        }

        public Selection layer(int y) {
            return new Selection("layer " + y, p -> p.getY() == y);
        }

        public Selection fromTo(BlockPos a, BlockPos b) {
            return new Selection("fromTo " + a + " " + b, p -> between(p.getX(), a.getX(), b.getX())
                    && between(p.getY(), a.getY(), b.getY()) && between(p.getZ(), a.getZ(), b.getZ()));
        }

        private static boolean between(int v, int a, int b) {
            return v >= Math.min(a, b) && v <= Math.max(a, b);
        }
    }

    public static class VectorUtil {
        public Vec3 of(double x, double y, double z) {
            return new Vec3(x, y, z);
        }

        public Vec3 topOf(BlockPos pos) {
            return new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
        }

        public Vec3 blockSurface(BlockPos pos, Direction face) {
            return new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5,
                    pos.getZ() + 0.5 + face.getStepZ() * 0.5);
        }
    }
}
