package com.alsavia.createhusbandry.content.soil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import org.junit.jupiter.api.Test;

class SoilPlanterTest {

    private static final BlockPos PLANTER = new BlockPos(0, 0, 0), BESIDE = new BlockPos(4, 0, 0);

    @Test
    void wheatGrowsFasterOnPlantersThanOnFarmland() {
        TestWorld world = new TestWorld();
        List<BlockPos> planters = new ArrayList<>(), farmland = new ArrayList<>();
        for (int x = 1; x < 8; x += 2)
            for (int z = -7; z < 8; z += 4) {
                planters.add(new BlockPos(-x, 0, z));
                farmland.add(new BlockPos(x, 0, z));
                world.place(HusbandryBlocks.SOIL_PLANTER.get(), new BlockPos(-x, 0, z));
                world.place(Blocks.FARMLAND, new BlockPos(x, 0, z));
            }
        for (int i = 0; i < planters.size(); i++) {
            world.use(planters.get(i), new ItemStack(Items.WHEAT_SEEDS));
            world.use(farmland.get(i), new ItemStack(Items.WHEAT_SEEDS));
        }

        // Ten short rounds, replanting after each, so no crop stops at full age.
        world.level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(1000, null);
        int onPlanters = 0, onFarmland = 0;
        for (int round = 0; round < 10; round++) {
            world.tick(100);
            onPlanters += harvestAges(world, planters);
            onFarmland += harvestAges(world, farmland);
        }
        // Multipliers of 2 to 4 give 2 to 4 times the growth; chance alone stays near 1.
        assertTrue(onPlanters > 1.6 * onFarmland, onPlanters + " stages on planters, " + onFarmland + " on farmland");
    }

    private static int harvestAges(TestWorld world, List<BlockPos> grounds) {
        int ages = 0;
        for (BlockPos ground : grounds) {
            ages += world.level.getBlockState(ground.above()).getValue(CropBlock.AGE);
            world.level.setBlockAndUpdate(ground.above(), Blocks.WHEAT.defaultBlockState());
        }
        return ages;
    }

    @Test
    void multiplierIsRolledOnceAndKept() {
        TestWorld world = new TestWorld();
        SoilPlanterBlockEntity planter = world.place(HusbandryBlocks.SOIL_PLANTER.get(), PLANTER);
        world.tick(1);
        float rolled = planter.multiplier();
        assertTrue(rolled >= 2f && rolled < 4f, "rolled " + rolled);
        world.tick(50);
        assertEquals(rolled, planter.multiplier());

        // Reloaded (here beside it, where a fresh roll would differ) it keeps its roll.
        SoilPlanterBlockEntity loaded = world.place(HusbandryBlocks.SOIL_PLANTER.get(), BESIDE);
        loaded.loadWithComponents(planter.saveWithoutMetadata(world.level.registryAccess()), world.level.registryAccess());
        world.tick(5);
        assertEquals(rolled, loaded.multiplier());
    }

    @Test
    void extraTicksGoToTheTopOfAColumnAndStopWithTickingOff() {
        TestWorld world = new TestWorld();
        List<BlockPos> tops = new ArrayList<>();
        for (int x = -7; x < 8; x += 2)
            for (int z = -7; z < 8; z += 7) {
                world.place(HusbandryBlocks.SOIL_PLANTER.get(), new BlockPos(x, 0, z));
                world.place(Blocks.SUGAR_CANE, new BlockPos(x, 1, z));
                world.place(Blocks.SUGAR_CANE, new BlockPos(x, 2, z));
                tops.add(new BlockPos(x, 2, z));
            }

        // At 1024 a planter hands (multiplier - 1) / 4 ticks a game tick, at least 3 in 12, and only
        // the top cane grows from them; the level's own ticks give a top fewer than 3 about 4 times in 10.
        world.level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(1024, null);
        world.tick(12);
        List<Integer> grown = stages(world, tops);
        assertTrue(grown.stream().allMatch(stage -> stage >= 3), "stages " + grown);

        world.level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(0, null);
        world.tick(3000);
        assertEquals(grown, stages(world, tops));
    }

    @Test
    void onlyTheFifthBlockOfAColumnGetsExtraTicks() {
        TestWorld world = new TestWorld();
        world.place(HusbandryBlocks.SOIL_PLANTER.get(), PLANTER);
        // One tick at this speed, with nothing on the planter yet, saves it at least 30 extra ticks,
        // which it spends one a game tick while the level, back at speed 1, hardly ticks anything.
        world.level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(30 * 4096, null);
        world.tick(1);
        world.level.getGameRules().getRule(GameRules.RULE_RANDOMTICKING).set(1, null);
        for (int y = 1; y <= 4; y++)
            world.place(Blocks.BAMBOO, PLANTER.offset(0, y, 0));

        // Bamboo grows from its top up to 16, but once it is 6 tall its top is past the fifth block.
        world.tick(30);
        int height = 0;
        while (world.level.getBlockState(PLANTER.offset(0, height + 1, 0)).is(Blocks.BAMBOO))
            height++;
        assertEquals(6, height);
    }

    // A top's age, or 16 once it has grown the third cane, after which the column stays.
    private static List<Integer> stages(TestWorld world, List<BlockPos> tops) {
        return tops.stream().map(top -> world.level.getBlockState(top.above()).is(Blocks.SUGAR_CANE) ? 16
            : world.level.getBlockState(top).getValue(SugarCaneBlock.AGE)).toList();
    }
}
