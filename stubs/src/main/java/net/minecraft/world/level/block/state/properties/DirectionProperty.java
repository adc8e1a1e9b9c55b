// Stand-in for Minecraft's DirectionProperty: a state property over some directions.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.Direction;

/**
 * Extends Property directly, while Minecraft's extends EnumProperty, so instanceof EnumProperty is
 * false here.
 */
public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;
    protected DirectionProperty(String name, Collection<Direction> values) { super(name, Direction.class); this.values = List.copyOf(values); }
    public static DirectionProperty create(String name) { return create(name, d -> true); }
    public static DirectionProperty create(String name, Predicate<Direction> filter) { return new DirectionProperty(name, Arrays.stream(Direction.values()).filter(filter).toList()); }
    public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, List.of(values)); }
    public static DirectionProperty create(String name, Collection<Direction> values) { return new DirectionProperty(name, values); }
    @Override public List<Direction> getPossibleValues() { return values; }
    @Override public String getName(Direction value) { return value.name().toLowerCase(Locale.ROOT); }
}
