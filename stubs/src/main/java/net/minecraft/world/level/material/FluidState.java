// Stand-in for Minecraft's FluidState: one state of a fluid (source or flowing, with its amount).
package net.minecraft.world.level.material;

import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
    public Fluid getType() { return owner; }
    public boolean isEmpty() { return owner.isEmpty(); }
    public int getAmount() { return owner.getAmount(this); }
    public boolean is(Fluid fluid) { return owner == fluid; }
    /**
     * Empty fluid never matches a tag here; Minecraft checks its tags like any other fluid's.
     */
    public boolean is(TagKey<Fluid> tag) { return !isEmpty() && TagLoader.contains(tag, BuiltInRegistries.FLUID.getKey(owner)); }
}
