/*
 * Tests that a rotating baiting post stocked with wheat calls cows and sheep within a
 * speed-dependent reach, leaves pigs alone, and spends one wheat every fifteen sweeps. Each test
 * gets a fresh world and a post at the origin from the field initialisers, and bait() reads the
 * count in slot 0.
 */
package com.alsavia.createhusbandry.content.lure;

import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BaitingPostTest {
    final TestWorld world = new TestWorld();
    final BaitingPostBlockEntity post = world.place(HusbandryBlocks.BAITING_POST.get(), BlockPos.ZERO);

    int bait() {
        return post.inventory().getStackInSlot(0).getCount();
    }

    @Test
    void callsWheatEatersInRangeAndSpendsBaitEveryFifteenSweeps() {
        post.inventory().setStackInSlot(0, new ItemStack(Items.WHEAT, 2));
        // 64 RPM reaches 8 + 2 = 10 blocks: the cow at 9.5 is called, the one at 13.5 is not.
        Cow near = world.spawn(EntityType.COW, 9.5, 0, 0.5), far = world.spawn(EntityType.COW, 13.5, 0, 0.5);
        // The sheep and the pig both lie inside the ten-block reach, so the pig is left out
        // because it does not eat wheat, not because of distance.
        Sheep sheep = world.spawn(EntityType.SHEEP, 0.5, 0, -6.5);
        Pig pig = world.spawn(EntityType.PIG, -4.5, 0, 0.5);
        post.setSpeed(64);
        world.tick(20);
        // After one second two animals are lured: the near cow and the sheep.
        assertEquals(2, post.lured());
        assertFalse(near.getNavigation().isDone());
        assertTrue(far.getNavigation().isDone() && pig.getNavigation().isDone());
        // Brings the total to 299 ticks. The bait is still whole here and drops on the very next
        // tick, which pins the spend at 300 ticks.
        world.tick(20 * 14 - 1);
        assertEquals(2, bait());
        world.tick(1);
        assertEquals(1, bait());
        // By then the called animals are within three blocks of the post's centre (squared
        // distance under 9), while the uncalled ones have not moved at all.
        assertTrue(near.distanceToSqr(Vec3.atCenterOf(BlockPos.ZERO)) < 9 && sheep.distanceToSqr(Vec3.atCenterOf(BlockPos.ZERO)) < 9);
        assertEquals(13.5, far.getX());
        assertEquals(-4.5, pig.getX());
    }

    @Test
    void callsNothingAndSpendsNothingWithoutEatersOrRotation() {
        post.inventory().setStackInSlot(0, new ItemStack(Items.WHEAT, 1));
        Pig pig = world.spawn(EntityType.PIG, 3.5, 0, 0.5);
        post.setSpeed(64);
        // Sixteen seconds passes the fifteen-sweep mark, so the unchanged bait count at the end
        // shows that none is spent while nothing is lured.
        world.tick(20 * 16);
        assertEquals(0, post.lured());
        assertTrue(pig.getNavigation().isDone());

        Cow cow = world.spawn(EntityType.COW, -3.5, 0, 0.5);
        // At speed zero even a cow, which eats wheat, is not called.
        post.setSpeed(0);
        world.tick(20 * 16);
        assertEquals(0, post.lured());
        assertTrue(cow.getNavigation().isDone());
        assertEquals(1, bait());
    }
}
