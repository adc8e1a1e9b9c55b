/*
 * Tests the milking stall. With rotation and cows nearby, it takes feed from a trough and fills
 * its tank with milk: 250 mB per pellet and 375 per enriched feed. It holds progress while there
 * is no trough, makes nothing without rotation or cows, and accepts only milk up to 2000 mB. Each
 * test has a stall at the origin, two cows at (±2.5, 0, 2.5), and, when asked for, a trough six
 * blocks east.
 */
package com.alsavia.createhusbandry.content.milking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

class MilkingStallTest {

    private final TestWorld world = new TestWorld();
    private final MilkingStallBlockEntity stall = world.place(HusbandryBlocks.MILKING_STALL.get(), BlockPos.ZERO);
    private final List<Cow> cows = List.of(world.spawn(EntityType.COW, 2.5, 0, 2.5), world.spawn(EntityType.COW, -2.5, 0, 2.5));

    /**
     * Places the trough at (6, 0, 0) and inserts the feed into its slot 0.
     */
    private FeedTroughBlockEntity trough(Item feed, int count) {
        FeedTroughBlockEntity trough = world.place(HusbandryBlocks.FEED_TROUGH.get(), new BlockPos(6, 0, 0));
        trough.inventory().insertItem(0, new ItemStack(feed, count), false);
        return trough;
    }

    private int feedLeft(FeedTroughBlockEntity trough) {
        return trough.inventory().getStackInSlot(0).getCount();
    }

    @Test
    void fedCowsFillTheTankWithMilk() {
        FeedTroughBlockEntity trough = trough(HusbandryItems.FEED_PELLETS.get(), 10);
        stall.setSpeed(128);
        world.tick(100);
        // The feed eaten is how far slot 0 dropped from 10.
        int eaten = 10 - feedLeft(trough);
        // A cycle that fills in under twenty ticks is fed at once, not at the next trough retry.
        assertTrue(eaten >= 6, "eaten " + eaten);
        assertSame(NeoForgeMod.MILK.get(), stall.tank().getFluid().getFluid());
        // Each pellet eaten yields exactly 250 mB, so the tank matches the count eaten, for
        // example 6 pellets give 1500.
        assertEquals(250 * eaten, stall.tank().getFluidAmount());
    }

    @Test
    void enrichedFeedYieldsMore() {
        FeedTroughBlockEntity trough = trough(HusbandryItems.ENRICHED_FEED.get(), 10);
        stall.setSpeed(128);
        world.tick(100);
        // Enriched feed yields 375 mB per item eaten.
        assertEquals(375 * (10 - feedLeft(trough)), stall.tank().getFluidAmount());
    }

    @Test
    void withoutTroughProgressWaitsForFeed() {
        stall.setSpeed(128);
        world.tick(100);
        assertEquals(0, stall.tank().getFluidAmount());
        // The held progress pays out at the next trough check, with no new cycle to run first.
        trough(HusbandryItems.FEED_PELLETS.get(), 10);
        // Fluid must appear within 20 ticks, which is one trough check.
        assertTrue(world.tickUntil(() -> stall.tank().getFluidAmount() > 0, 20));
        // Exactly one portion of 250 mB is paid out.
        assertEquals(250, stall.tank().getFluidAmount());
    }

    @Test
    void noRotationOrNoCowsMakesNothing() {
        FeedTroughBlockEntity trough = trough(HusbandryItems.FEED_PELLETS.get(), 10);
        // The first 100 ticks run without rotation. The cows are then removed as speed is set, so
        // no cycle finds them in 200 more ticks, and all 10 pellets stay.
        world.tick(100);
        stall.setSpeed(128);
        cows.forEach(Cow::discard);
        world.tick(200);
        assertEquals(0, stall.tank().getFluidAmount());
        assertEquals(10, feedLeft(trough));
    }

    @Test
    void tankTakesOnlyMilkAndNeverOverflows() {
        // Fetches the stall's fluid capability from the top face.
        IFluidHandler tank = world.level.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.ZERO, Direction.UP);
        // Water is refused outright.
        assertEquals(0, tank.fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE));
        // 1750 mB of milk is accepted in full, leaving room for exactly one more 250 mB portion.
        assertEquals(1750, tank.fill(new FluidStack(NeoForgeMod.MILK.get(), 1750), FluidAction.EXECUTE));
        FeedTroughBlockEntity trough = trough(HusbandryItems.FEED_PELLETS.get(), 10);
        stall.setSpeed(128);
        world.tick(200);
        // The tank stops at 2000 mB and only one pellet is spent, so with no room for another
        // portion the stall takes no more feed.
        assertEquals(2000, stall.tank().getFluidAmount());
        assertEquals(9, feedLeft(trough));
    }
}
