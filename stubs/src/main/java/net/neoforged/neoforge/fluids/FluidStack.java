// Stand-in for NeoForge's FluidStack: a fluid and an amount in millibuckets, saved as registry id and amount.
package net.neoforged.neoforge.fluids;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.level.material.*;
public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(null, 0);
    private final Fluid fluid;
    private int amount;
    public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    public void grow(int n) { if (this != EMPTY) amount += n; }
    public void shrink(int n) { grow(-n); }
    public boolean isEmpty() { return this == EMPTY || fluid == null || fluid == Fluids.EMPTY || amount <= 0; }
    public boolean is(TagKey<Fluid> tag) { return !isEmpty() && TagLoader.contains(tag, BuiltInRegistries.FLUID.getKey(fluid)); }
    public FluidStack copyWithAmount(int n) { return isEmpty() ? EMPTY : new FluidStack(fluid, n); }
    /**
     * Compares only the fluids, as this stub carries no data components, while NeoForge also
     * requires equal components.
     */
    public static boolean isSameFluidSameComponents(FluidStack a, FluidStack b) { return a.getFluid() == b.getFluid(); }
    public Tag save(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.FLUID.getKey(getFluid()).toString());
        tag.putInt("amount", getAmount());
        return tag;
    }
    public static FluidStack parseOptional(HolderLookup.Provider provider, CompoundTag tag) {
        ResourceLocation id = ResourceLocation.tryParse(tag.getString("id"));
        FluidStack s = id == null || !BuiltInRegistries.FLUID.containsKey(id) ? EMPTY : new FluidStack(BuiltInRegistries.FLUID.get(id), tag.getInt("amount"));
        return s.isEmpty() ? EMPTY : s;
    }
}
