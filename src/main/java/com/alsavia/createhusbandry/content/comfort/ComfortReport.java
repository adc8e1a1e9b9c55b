package com.alsavia.createhusbandry.content.comfort;

/**
 * Everything the survey found in a pen, at one moment.
 */
public record ComfortReport(
        /** Animals found in the pen. */
        int animals,
        /** Air blocks in the scanned volume. */
        int openSpace,
        /** Bedding blocks in the scanned volume. */
        int bedding,
        /** Manure layers in the scanned volume. */
        int filth,
        /** 0..1, already discounted for filth. */
        float score
) {

    /**
     * Zero animals and score 0, so grade() reports CRAMPED for an empty pen.
     */
    public static final ComfortReport EMPTY = new ComfortReport(0, 0, 0, 0, 0f);

    public ComfortGrade grade() {
        return ComfortGrade.of(score);
    }

    /**
     * The multiplier this pen applies to a rate.
     *
     * <p>A floor rather than 0..1: even a hovel moves something. A perfect score
     * returns the whole rate.
     */
    public float rateMultiplier() {
        // Score 0 gives 0.25, score 0.5 gives 0.625 and score 1 gives 1.0.
        return 0.25f + 0.75f * score;
    }

    public boolean hasAnimals() {
        return animals > 0;
    }
}
