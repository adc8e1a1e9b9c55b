package com.alsavia.createhusbandry.content.comfort;

import com.alsavia.createhusbandry.content.manure.ManureBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryTags;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Measures how well-kept a pen is, relative to the animals in it.
 *
 * <p>Two things feed the score:
 *
 * <ul>
 *   <li><b>Space &amp; bedding.</b> Open air gives the animals room to move;
 *       bedding blocks add to it. Both measured per animal so a bigger herd is
 *       held to a bigger floor.</li>
 *   <li><b>Filth.</b> Manure layers are a penalty taken off the score.</li>
 * </ul>
 */
public final class Comfort {

    // ---- The scan ----------------------------------------------------------

    /** Horizontal reach of the survey, in blocks from the centre. */
    public static final int RADIUS = 6;

    /** Vertical reach of the survey, in blocks. */
    public static final int HEIGHT = 3;

    // ---- Space -------------------------------------------------------------

    /**
     * Open air expected per animal before space stops helping.
     *
     * <p>A pen of eight wants 112 blocks.
     */
    private static final float TARGET_SPACE_PER_ANIMAL = 14f;

    // ---- Bedding -----------------------------------------------------------

    /** Bedding blocks expected per animal. */
    private static final float TARGET_BEDDING_PER_ANIMAL = 1f;

    // ---- Weight ------------------------------------------------------------

    /** Share of the score carried by open space. */
    private static final float SPACE_WEIGHT = 0.6f;

    /** Share carried by bedding. */
    private static final float BEDDING_WEIGHT = 0.4f;

    // ---- Filth -------------------------------------------------------------

    /** Manure layers per animal at which the filth penalty saturates. */
    private static final float FILTH_PER_ANIMAL_FOR_FULL_PENALTY = 3f;

    /**
     * Fraction of the score filth can take away.
     *
     * <p>Capped below 1.0 on purpose: a fouled pen costs score, but filth alone
     * never zeroes it.
     */
    private static final float MAX_FILTH_PENALTY = 0.45f;

    private Comfort() {
    }

    /**
     * Surveys the pen enclosing {@code centre} and grades it against the herd.
     */
    public static <T extends Animal> ComfortReport survey(Level level, BlockPos centre, Class<T> animalType) {
        // The box is the centre block grown by RADIUS sideways and HEIGHT up and down, so it spans
        // 13 x 7 x 13 blocks. Animals are counted anywhere inside it.
        AABB box = new AABB(centre).inflate(RADIUS, HEIGHT, RADIUS);
        List<T> animals = level.getEntitiesOfClass(animalType, box);
        // Returning here also keeps the per-animal divisions below from ever dividing by zero.
        if (animals.isEmpty()) {
            return ComfortReport.EMPTY;
        }

        int open = 0;
        int bedding = 0;
        int manure = 0;
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        // The block scan covers the same 13 x 7 x 13 volume, which is 1183 positions per survey.
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -HEIGHT; dy <= HEIGHT; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    cursor.set(centre.getX() + dx, centre.getY() + dy, centre.getZ() + dz);
                    // Unloaded positions count as nothing, so a pen straddling unloaded chunks
                    // scores lower than it would fully loaded.
                    if (!level.isLoaded(cursor)) {
                        continue;
                    }
                    BlockState state = level.getBlockState(cursor);
                    // Each block lands in at most one bucket. Bedding is tested first, then
                    // manure, then air.
                    if (state.is(HusbandryTags.Blocks.BEDDING)) {
                        bedding++;
                    } else if (state.is(HusbandryBlocks.MANURE.get())) {
                        // Weigh by layers, not blocks: eight separate puddles foul the pen
                        // as surely as one 8-layer pile.
                        manure += state.getValue(ManureBlock.LAYERS);
                    } else if (state.isAir()) {
                        open++;
                    }
                }
            }
        }

        int n = animals.size();
        // Clamped before blending, so surplus space can't make up for missing bedding.
        float spaceScore = clamp01((open / (float) n) / TARGET_SPACE_PER_ANIMAL);
        float beddingScore = clamp01((bedding / (float) n) / TARGET_BEDDING_PER_ANIMAL);
        // The weights sum to 1, so the blend already stays within 0..1. With space 0.5 and bedding
        // 1.0 it gives 0.3 + 0.4 = 0.7.
        float score = clamp01(SPACE_WEIGHT * spaceScore + BEDDING_WEIGHT * beddingScore);

        // Filth is a linear debt against the whole score. Zero manure costs nothing.
        float filth = clamp01((manure / (float) n) / FILTH_PER_ANIMAL_FOR_FULL_PENALTY);
        // For example, 8 animals on 12 layers give 1.5 per animal and filth 0.5. That costs 0.45 *
        // 0.5 = 0.225, so 0.7 drops to 0.475.
        score = clamp01(score - MAX_FILTH_PENALTY * filth);

        return new ComfortReport(n, open, bedding, manure, score);
    }

    private static float clamp01(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
