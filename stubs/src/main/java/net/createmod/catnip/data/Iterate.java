// Stand-in for Catnip's Iterate: the directions to loop over along an axis.
package net.createmod.catnip.data;
import net.minecraft.core.*;
public class Iterate {
    // The positive direction of the axis first, then the negative one.
    public static Direction[] directionsInAxis(Direction.Axis axis) {
        return switch (axis) {
            case X -> new Direction[] {Direction.EAST, Direction.WEST};
            case Y -> new Direction[] {Direction.UP, Direction.DOWN};
            case Z -> new Direction[] {Direction.SOUTH, Direction.NORTH};
        };
    }
}
