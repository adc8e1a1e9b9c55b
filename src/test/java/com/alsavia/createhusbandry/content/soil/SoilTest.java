/*
 * Checks that placed soil ripens one stage per night, from soil to partially fertile to fertile
 * soil. Each test places the block at the origin, uses passDusk to move the clock forward to just
 * before a dusk and tick into the night, then reads back the block there. The second test also
 * saves a partly fertile soil mid-night and loads it into another world at the same time, to see
 * that its night count carries over and is not counted again.
 */
package com.alsavia.createhusbandry.content.soil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class SoilTest {

    private static final BlockPos POS = BlockPos.ZERO;

    /** Ticks from just before the next dusk into the night. */
    private static void passDusk(TestWorld world) {
        // Rounds down to the start of the current day, then moves one whole day on plus 12950;
        // from day time 1000 that is 0 + 24000 + 12950 = 36950. The target is always past the
        // current time, so each call reaches a later night than the last.
        world.level.setDayTime(world.level.getDayTime() / 24000 * 24000 + 24000 + 12950);
        world.tick(100);
    }

    private static Block blockAt(TestWorld world) {
        return world.level.getBlockState(POS).getBlock();
    }

    @Test
    void soilRipensNightByNightIntoFertileSoil() {
        TestWorld world = new TestWorld();
        // Starting in daytime means the soil is placed before any night has begun.
        world.level.setDayTime(1000);
        world.place(HusbandryBlocks.SOIL.get(), POS);
        world.tick(200);
        passDusk(world);
        assertSame(HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get(), blockAt(world));
        // The night it ripened in is not the new stage's own.
        passDusk(world);
        assertSame(HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get(), blockAt(world));
        // The third night is the second one belonging to the partly fertile stage, and it turns
        // the soil fertile.
        passDusk(world);
        assertSame(HusbandryBlocks.FERTILE_SOIL.get(), blockAt(world));
    }

    @Test
    void partlyFertileSoilNeedsTwoNightsEachCountedOnce() {
        TestWorld world = new TestWorld();
        world.level.setDayTime(1000);
        SoilBlockEntity soil = world.place(HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get(), POS);
        // A night spanning many checks counts once.
        passDusk(world);
        world.tick(2000);
        assertEquals(1, soil.nights());
        assertSame(HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get(), blockAt(world));

        // Reloaded in the middle of that night, the soil must not count it again.
        TestWorld other = new TestWorld();
        // The second world starts at the same moment of the same night, so a load that lost the
        // record of the counted night would count it again here.
        other.level.setDayTime(world.level.getDayTime());
        SoilBlockEntity loaded = other.place(HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get(), POS);
        loaded.loadWithComponents(soil.saveWithoutMetadata(world.level.registryAccess()), other.level.registryAccess());
        other.tick(100);
        assertEquals(1, loaded.nights());
        assertSame(HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get(), blockAt(other));

        // One more night brings the count to two, which turns the soil fertile.
        passDusk(other);
        assertSame(HusbandryBlocks.FERTILE_SOIL.get(), blockAt(other));
    }
}
