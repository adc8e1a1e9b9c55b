/*
 * Runs Comfort.survey for cows around the origin over pens built from a herd, straw bedding and
 * manure. The tests check the counts in ComfortReport, its score and grade, and that an empty pen
 * returns the shared EMPTY report.
 */
package com.alsavia.createhusbandry.content.comfort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.manure.ManureBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import org.junit.jupiter.api.Test;

class ComfortTest {

    /**
     * Every survey is centred on BlockPos.ZERO and counts only Cow instances.
     */
    private static ComfortReport survey(TestWorld world) {
        return Comfort.survey(world.level, BlockPos.ZERO, Cow.class);
    }

    /**
     * Spawns the counted cows in a row at z = 3.5, starting from x = -2.5, plus a sheep and a far
     * cow that the survey must ignore.
     */
    private static List<Cow> herd(TestWorld world, int count) {
        List<Cow> cows = new ArrayList<>();
        for (int i = 0; i < count; i++)
            cows.add(world.spawn(EntityType.COW, i - 2.5, 0, 3.5));
        // A sheep in the pen is not part of the herd the milking stall asks about.
        world.spawn(EntityType.SHEEP, 0.5, 0, -2.5);
        // Beyond the survey box: 7 blocks out.
        world.spawn(EntityType.COW, 7.5, 0, 0.5);
        return cows;
    }

    /**
     * Lays bedding along z = -4 for x from "from" up to, but not including, "to".
     */
    private static void bed(TestWorld world, int from, int to) {
        for (int x = from; x < to; x++)
            world.place(HusbandryBlocks.STRAW_BEDDING.get(), new BlockPos(x, 0, -4));
    }

    @Test
    void beddedPenWithRoomThrives() {
        TestWorld world = new TestWorld();
        herd(world, 4);
        bed(world, 0, 4);
        ComfortReport report = survey(world);
        assertEquals(4, report.animals());
        assertEquals(4, report.bedding());
        // 13 x 13 x 7 box, less the stone floor layer and the bedding.
        assertEquals(13 * 13 * 6 - 4, report.openSpace());
        assertEquals(ComfortGrade.THRIVING, report.grade());
    }

    @Test
    void beddingRaisesManureLowersAndEmptyPenIsEmpty() {
        TestWorld world = new TestWorld();
        List<Cow> cows = herd(world, 4);
        assertEquals(ComfortGrade.FAIR, survey(world).grade());
        bed(world, 0, 2);
        assertEquals(ComfortGrade.GOOD, survey(world).grade());
        bed(world, 2, 4);
        for (int x = 0; x < 3; x++)
            world.place(HusbandryBlocks.MANURE.get().defaultBlockState().setValue(ManureBlock.LAYERS, 4), new BlockPos(x, 0, 2));
        ComfortReport fouled = survey(world);
        assertEquals(12, fouled.filth());
        // Three layers a cow is the full penalty, 0.45 off a perfect 1.0.
        assertEquals(0.55f, fouled.score(), 1e-5);
        assertEquals(ComfortGrade.FAIR, fouled.grade());

        cows.forEach(Cow::discard);
        assertSame(ComfortReport.EMPTY, survey(world));
    }
}
