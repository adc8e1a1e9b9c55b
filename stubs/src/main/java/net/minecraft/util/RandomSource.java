// Stand-in for Minecraft's RandomSource: a seeded random number source, so runs repeat.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return create(System.nanoTime()); }
    static RandomSource create(long seed) { Random r = new Random(seed); return new RandomSource() {
        public int nextInt() { return r.nextInt(); }
        public int nextInt(int bound) { return r.nextInt(bound); }
        public float nextFloat() { return r.nextFloat(); }
    }; }
    int nextInt();
    int nextInt(int bound);
    float nextFloat();
    /**
     * Returns origin when origin >= bound, whereas the game's RandomSource throws
     * IllegalArgumentException there.
     */
    default int nextInt(int origin, int bound) { return origin >= bound ? origin : origin + nextInt(bound - origin); }
    default int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }
}
