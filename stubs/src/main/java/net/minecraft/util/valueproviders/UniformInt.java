// Stand-in for Minecraft's UniformInt: an int drawn evenly from [min, max].
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.util.RandomSource;

/**
 * Draws an int evenly from min to max inclusive, and its codec rejects data whose max is below its
 * min.
 */
public class UniformInt extends IntProvider {
    public static final Codec<UniformInt> CODEC = RecordCodecBuilder.<UniformInt>create(i -> i.group(
            Codec.INT.fieldOf("min_inclusive").forGetter(u -> u.min),
            Codec.INT.fieldOf("max_inclusive").forGetter(u -> u.max)).apply(i, UniformInt::new))
            .validate(u -> u.max >= u.min ? DataResult.success(u) : DataResult.error(() -> "Max must be at least min: " + u));
    private final int min, max;
    private UniformInt(int min, int max) { this.min = min; this.max = max; }
    public static UniformInt of(int min, int max) { return new UniformInt(min, max); }
    public int sample(RandomSource random) { return random.nextIntBetweenInclusive(min, max); }
    public int getMinValue() { return min; }
    public int getMaxValue() { return max; }
    @Override public String toString() { return "[" + min + "-" + max + "]"; }
}
