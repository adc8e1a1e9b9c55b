// Stand-in for Minecraft's IntProvider: an int drawn from a random source; data reads it as a number or {min_inclusive,max_inclusive}.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
    public abstract int getMinValue();
    public abstract int getMaxValue();
}
