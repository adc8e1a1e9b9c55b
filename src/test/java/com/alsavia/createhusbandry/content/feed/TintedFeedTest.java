/*
 * Checks the tinted feed item and the grazing it starts. Feeding an adult sheep a stack with
 * DYED_COLOR dyes it, uses one feed and stores a future game time in its GRAZE_URGE attachment.
 * Ticking then shows an urged, sheared sheep eating grass where it stands or walking to the
 * nearest grass within reach, and the urge going back to 0 once it has eaten, once it regrows, or
 * after Grazing.URGE_TICKS. Plain feed, lambs and other animals are refused and keep their stack.
 */
package com.alsavia.createhusbandry.content.feed;

import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryAttachments;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Tinted feed given by hand, and the grazing it sends a sheep on. */
class TintedFeedTest {
    final TestWorld world = new TestWorld();

    /**
     * The dye colour goes in as DYED_COLOR; a feed stack without that component counts as untinted
     * and is refused.
     */
    static ItemStack feed(DyeColor colour, int count) {
        ItemStack stack = new ItemStack(HusbandryItems.TINTED_FEED.get(), count);
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(colour.getTextureDiffuseColor(), false));
        return stack;
    }

    /**
     * The tests read this as a game-time deadline, with 0 meaning no urge.
     */
    long urge(Sheep sheep) {
        return sheep.getData(HusbandryAttachments.GRAZE_URGE.get());
    }

    /** An adult sheep, sheared and fed red feed by the player. */
    Sheep urgedSheep(double x, double z) {
        Sheep sheep = world.spawn(EntityType.SHEEP, x, 0, z);
        // Shearing first makes eating visible: the tests wait for isSheared to turn false.
        sheep.setSheared(true);
        world.useOn(sheep, feed(DyeColor.RED, 1));
        return sheep;
    }

    @Test
    void feedDyesAndUrgesAnAdultSheep() {
        Sheep sheep = world.spawn(EntityType.SHEEP, 1, 0, 1);
        ItemStack stack = feed(DyeColor.RED, 2);
        assertTrue(world.useOn(sheep, stack).consumesAction());
        assertEquals(DyeColor.RED, sheep.getColor());
        // The urge is set to a time after the current game time.
        assertTrue(urge(sheep) > world.level.getGameTime());
        assertEquals(1, stack.getCount());
    }

    @Test
    void untintedFeedLambsAndOtherAnimalsPass() {
        Sheep sheep = world.spawn(EntityType.SHEEP, 1, 0, 1), lamb = world.spawn(EntityType.SHEEP, 2, 0, 1);
        lamb.setBaby(true);
        Cow cow = world.spawn(EntityType.COW, 3, 0, 1);
        ItemStack plain = new ItemStack(HusbandryItems.TINTED_FEED.get(), 2), red = feed(DyeColor.RED, 2);
        assertFalse(world.useOn(sheep, plain).consumesAction());
        assertFalse(world.useOn(lamb, red).consumesAction());
        assertFalse(world.useOn(cow, red).consumesAction());
        assertEquals(2, plain.getCount());
        assertEquals(2, red.getCount());
        assertEquals(DyeColor.WHITE, sheep.getColor());
        assertEquals(DyeColor.WHITE, lamb.getColor());
        // Neither refused sheep has an urge left behind.
        assertEquals(0L, urge(sheep) + urge(lamb));
    }

    @Test
    void urgedSheepEatsGrassWhereItStands() {
        BlockPos at = new BlockPos(1, 0, 1);
        world.level.setBlockAndUpdate(at, Blocks.SHORT_GRASS.defaultBlockState());
        Sheep sheep = urgedSheep(1.5, 1.5);
        // Up to 40 ticks for the wool to come back, the sign that it ate.
        assertTrue(world.tickUntil(() -> !sheep.isSheared(), 40));
        assertTrue(world.level.getBlockState(at).isAir());
        // Eating clears the urge to 0.
        assertEquals(0L, urge(sheep));

        // Without mob griefing it still eats, but the grass block below stays.
        world.level.getGameRules().getRule(GameRules.RULE_MOBGRIEFING).set(false, world.server);
        // A grass block is put under the short grass, now air, and the sheep is sheared and fed
        // again for a fresh urge.
        world.level.setBlockAndUpdate(at.below(), Blocks.GRASS_BLOCK.defaultBlockState());
        sheep.setSheared(true);
        world.useOn(sheep, feed(DyeColor.RED, 1));
        assertTrue(world.tickUntil(() -> !sheep.isSheared(), 40));
        assertTrue(world.level.getBlockState(at.below()).is(Blocks.GRASS_BLOCK));
    }

    @Test
    void urgedSheepWalksToNearestGrassWithinSixBlocks() {
        // Both grass blocks sit at y -1, under the level the sheep stand on: near is 4 blocks east
        // of the first sheep, far is 5 blocks west.
        BlockPos near = new BlockPos(4, -1, 0), far = new BlockPos(-5, -1, 0);
        world.level.setBlockAndUpdate(near, Blocks.GRASS_BLOCK.defaultBlockState());
        world.level.setBlockAndUpdate(far, Blocks.GRASS_BLOCK.defaultBlockState());
        Sheep sheep = urgedSheep(0.5, 0.5), stranded = urgedSheep(4.5, 7.5);
        // 200 ticks leaves time for the walk as well as the eating.
        assertTrue(world.tickUntil(() -> !sheep.isSheared(), 200));
        // The sheep ends up standing on the near block, which eating has turned to dirt, while the
        // far grass stays.
        assertEquals(near.above(), sheep.blockPosition());
        assertTrue(world.level.getBlockState(near).is(Blocks.DIRT));
        assertTrue(world.level.getBlockState(far).is(Blocks.GRASS_BLOCK));
        // The nearest grass is 7 blocks from the other sheep, out of its reach, so it stays put and sheared.
        assertTrue(stranded.isSheared());
        // Its Z is exactly unchanged, so it never started walking.
        assertEquals(7.5, stranded.getZ());
    }

    @Test
    void urgeEndsWhenItRunsOutOrTheSheepRegrows() {
        // Both are fed while sheared, then one is given its wool back.
        Sheep waiting = urgedSheep(0.5, 0.5), regrown = urgedSheep(3.5, 0.5);
        regrown.setSheared(false);
        // 25 ticks clear the regrown sheep's urge while the sheared one still waits.
        world.tick(25);
        assertEquals(0L, urge(regrown));
        assertTrue(urge(waiting) > 0);
        // With no grass placed in this test, the waiting sheep never eats; once URGE_TICKS more
        // have passed its urge is 0 and it is still sheared.
        world.tick(Grazing.URGE_TICKS);
        assertEquals(0L, urge(waiting));
        assertTrue(waiting.isSheared());
    }
}
