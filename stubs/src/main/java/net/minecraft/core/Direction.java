// Stand-in for Minecraft's Direction: the six block faces, with their axes, planes and rotations.
package net.minecraft.core;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.util.*;

public enum Direction implements StringRepresentable {
    DOWN(1, -1, Axis.Y, AxisDirection.NEGATIVE, 0, -1, 0),
    UP(0, -1, Axis.Y, AxisDirection.POSITIVE, 0, 1, 0),
    NORTH(3, 2, Axis.Z, AxisDirection.NEGATIVE, 0, 0, -1),
    SOUTH(2, 0, Axis.Z, AxisDirection.POSITIVE, 0, 0, 1),
    WEST(5, 1, Axis.X, AxisDirection.NEGATIVE, -1, 0, 0),
    EAST(4, 3, Axis.X, AxisDirection.POSITIVE, 1, 0, 0);

    public static final StringRepresentable.EnumCodec<Direction> CODEC = StringRepresentable.fromEnum(Direction::values);
    private final int opposite, data2d;
    private final Axis axis;
    private final AxisDirection axisDirection;
    private final Vec3i normal;
    Direction(int opposite, int data2d, Axis axis, AxisDirection axisDirection, int x, int y, int z) {
        this.opposite = opposite; this.data2d = data2d; this.axis = axis; this.axisDirection = axisDirection; this.normal = new Vec3i(x, y, z);
    }
    public Direction getOpposite() { return values()[opposite]; }
    public Axis getAxis() { return axis; }
    public AxisDirection getAxisDirection() { return axisDirection; }
    public Vec3i getNormal() { return normal; }
    public int getStepX() { return normal.x; }
    public int getStepY() { return normal.y; }
    public int getStepZ() { return normal.z; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    public String getSerializedName() { return getName(); }
    public float toYRot() { return (data2d & 3) * 90f; }
    public Direction getClockWise() { return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this); }; }
    /**
     * For UP or DOWN this throws with the clockwise message, while Minecraft's counter-clockwise
     * turn reports its own message.
     */
    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
    public static Direction fromYRot(double rot) { return new Direction[] {SOUTH, WEST, NORTH, EAST}[Mth.floor(rot / 90.0 + 0.5) & 3]; }
    @Nullable public static Direction byName(@Nullable String name) { return CODEC.byName(name); }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;
        public static final StringRepresentable.EnumCodec<Axis> CODEC = StringRepresentable.fromEnum(Axis::values);
        public String getName() { return name().toLowerCase(Locale.ROOT); }
        public String getSerializedName() { return getName(); }
        public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
        public boolean test(Direction d) { return d != null && d.axis == this; }
        @Nullable public static Axis byName(String name) { return CODEC.byName(name); }
    }

    public enum AxisDirection { POSITIVE, NEGATIVE }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
        private final List<Direction> faces;
        Plane(Direction... faces) { this.faces = List.of(faces); }
        public Iterator<Direction> iterator() { return faces.iterator(); }
        public Stream<Direction> stream() { return faces.stream(); }
        public boolean test(Direction d) { return faces.contains(d); }
    }
}
