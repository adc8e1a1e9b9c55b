package com.alsavia.createhusbandry.content.sprinkler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryFluidTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

/**
 * Exercises a sprinkler three blocks up at HEAD, filling its tank directly and setting its speed
 * and area by method. Helpers place wheat on a chosen ground block, read whether that wheat has
 * aged, and tick the world before checking the tank. The tests tie the spray interval to speed and
 * the slurry cost per spray to the area. They also tie which crops get bonemealed to the area, the
 * reach below the head and the block under each crop.
 */
class SprinklerTest {

    private static final BlockPos HEAD = new BlockPos(0, 3, 0);
    private final TestWorld world = new TestWorld();
    private final SprinklerBlockEntity sprinkler = world.place(HusbandryBlocks.SPRINKLER.get(), HEAD);

    private int fill(Fluid fluid) {
        // Returns how much of the 1000 offered the tank accepted; 0 means it refused that fluid.
        return sprinkler.tank().fill(new FluidStack(fluid, 1000), FluidAction.EXECUTE);
    }

    private void crop(int x, int y, int z, Block ground) {
        world.place(ground, new BlockPos(x, y, z).below());
        world.place(Blocks.WHEAT, new BlockPos(x, y, z));
    }

    private void assertAged(boolean grown, int x, int y, int z) {
        int age = ((CropBlock) Blocks.WHEAT).getAge(world.level.getBlockState(new BlockPos(x, y, z)));
        // Any age above 0 counts as grown, since wheat is placed at age 0.
        assertEquals(grown, age > 0, x + " " + y + " " + z);
    }

    private void assertTank(int amount, int ticks) {
        world.tick(ticks);
        assertEquals(amount, sprinkler.tank().getFluidAmount());
    }

    @Test
    void slurryAndRotationBonemealFarmedCropsInItsArea() {
        // With random ticking off, the spray is the only thing that can age a crop.
        world.level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(0, null);
        sprinkler.setArea(2);
        crop(-1, 0, -1, Blocks.FARMLAND);
        crop(0, 0, -1, HusbandryBlocks.SOIL_PLANTER.get());
        crop(-1, -4, 0, Blocks.FARMLAND);
        crop(0, -5, 0, Blocks.FARMLAND);
        crop(1, 0, 0, Blocks.FARMLAND);
        crop(0, 2, 0, Blocks.STONE);
        // Water is refused; only slurry is taken.
        assertEquals(0, fill(Fluids.WATER));
        assertEquals(1000, fill(HusbandryFluidTypes.SLURRY.getSource()));
        sprinkler.setSpeed(64);

        // At 64 RPM the first spray lands on tick 40 and costs 2 * 2 * 2 = 8, twice the area
        // squared. The remaining 992 last 992 / 8 = 124 more sprays of 40 ticks each.
        assertTank(1000, 39);
        assertTank(1000 - 2 * 2 * 2, 1);
        assertTank(0, 124 * 40);
        // Farmland, a soil planter, the lowest layer reached; then below reach, outside the area, on stone.
        assertAged(true, -1, 0, -1);
        assertAged(true, 0, 0, -1);
        assertAged(true, -1, -4, 0);
        assertAged(false, 0, -5, 0);
        assertAged(false, 1, 0, 0);
        assertAged(false, 0, 2, 0);

        // With the tank empty no new particles appear, so spraying stops when dry.
        int sprays = world.level.particles.size();
        world.tick(200);
        assertEquals(sprays, world.level.particles.size(), "dry");
    }

    @Test
    void sprayIntervalFollowsSpeedAndStopsWithoutRotation() {
        fill(HusbandryFluidTypes.SLURRY.getSource());
        // A spray costs twice the area squared, as in the test above; this test never calls
        // setArea, and the cost is written as 4 * 4 * 2 = 32.
        int cost = 4 * 4 * 2;
        // No speed has been set yet, so 200 ticks spend nothing.
        assertTank(1000, 200);
        // The sign of the speed does not matter. At 32 RPM the interval is 80 ticks, twice the 40
        // ticks seen at 64 RPM.
        sprinkler.setSpeed(-32);
        assertTank(1000, 79);
        assertTank(1000 - cost, 1);
        // Past 256 RPM the interval stays at its 10-tick floor.
        sprinkler.setSpeed(1024);
        assertTank(1000 - cost, 9);
        assertTank(1000 - 2 * cost, 1);
    }

    @Test
    void areaStaysWithinTwoToSixAndCoversItsColumn() {
        // Areas are clamped: 9 becomes 6 and 1 becomes 2.
        sprinkler.setArea(9);
        assertEquals(6, sprinkler.area());
        sprinkler.setArea(1);
        assertEquals(2, sprinkler.area());
        sprinkler.setArea(5);
        // With area 5 the reach spans two blocks each way and down to 7 below the head, but not 8;
        // area 2 in the first test reached exactly that far down too.
        assertTrue(sprinkler.covers(HEAD.offset(2, 0, 2)));
        assertTrue(sprinkler.covers(HEAD.offset(-2, -7, -2)));
        assertFalse(sprinkler.covers(HEAD.offset(0, -8, 0)));
        sprinkler.setArea(4);
        // An even area of 4 spans -2 to 1 around the head, so -2 is covered and +2 is not.
        assertTrue(sprinkler.covers(HEAD.offset(-2, 0, 1)));
        assertFalse(sprinkler.covers(HEAD.offset(2, 0, 0)));

        crop(5, 0, 5, Blocks.FARMLAND);
        crop(-5, 1, -5, Blocks.STONE);
        // waters takes a crop's position: wheat on farmland qualifies, wheat on stone does not,
        // and the stone itself under that wheat does not either.
        assertTrue(SprinklerBlockEntity.waters(world.level, new BlockPos(5, 0, 5)));
        assertFalse(SprinklerBlockEntity.waters(world.level, new BlockPos(-5, 1, -5)));
        assertFalse(SprinklerBlockEntity.waters(world.level, new BlockPos(-5, 0, -5)));
    }
}
