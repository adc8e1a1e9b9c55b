/*
 * Tests the shearing station. With rotation, a trough three blocks east and an adult sheep nearby,
 * each cycle shears one sheep for one feed and puts fleece into slot 0. Enriched feed gives two
 * fleece, and tinted feed dyes the sheep and sets its graze urge into the future. status() reports
 * NOT_READY, NO_FEED, FULL or NO_SHEEP when a cycle cannot run, and clientCopy shows what clients
 * receive.
 */
package com.alsavia.createhusbandry.content.shearing;

import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryAttachments;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import org.junit.jupiter.api.Test;

class ShearingStationTest {
    final TestWorld world = new TestWorld();
    final ShearingStationBlockEntity station = world.place(HusbandryBlocks.SHEARING_STATION.get(), BlockPos.ZERO);
    final FeedTroughBlockEntity trough = world.place(HusbandryBlocks.FEED_TROUGH.get(), new BlockPos(3, 0, 0));

    int fleece() {
        return station.inventory().getStackInSlot(0).getCount();
    }

    /**
     * Counts how many of the given sheep are sheared.
     */
    long sheared(Sheep... flock) {
        return java.util.Arrays.stream(flock).filter(Sheep::isSheared).count();
    }

    @Test
    void cycleShearsOneSheepForOneFeed() {
        Sheep a = world.spawn(EntityType.SHEEP, 2, 0, 2), b = world.spawn(EntityType.SHEEP, -2, 0, 1);
        trough.inventory().setStackInSlot(0, new ItemStack(HusbandryItems.FEED_PELLETS.get(), 3));
        station.setSpeed(128);
        // The first shearing must come within 200 ticks. At that moment exactly one sheep is
        // shorn, there is one fleece, and one of three pellets is spent.
        assertTrue(world.tickUntil(() -> sheared(a, b) > 0, 200));
        assertEquals(1, sheared(a, b));
        assertEquals(1, fleece());
        assertEquals(2, trough.inventory().getStackInSlot(0).getCount());
        assertEquals(ShearingStatus.RUNNING, station.status());
        // Clients are told of the fleece and the fresh cycle, then of its progress as it accrues.
        ShearingStationBlockEntity client = world.clientCopy(station);
        assertEquals(1, client.inventory().getStackInSlot(0).getCount());
        // Right after the cycle the copy shows zero progress, and a fresh copy ten ticks later
        // shows some.
        assertEquals(0, client.progressPercent());
        world.tick(10);
        assertTrue(world.clientCopy(station).progressPercent() > 0);
        assertTrue(world.level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.SHEEP_SHEAR));
    }

    @Test
    void enrichedFeedYieldsTwoAndTintedFeedDyesAndUrges() {
        Sheep a = world.spawn(EntityType.SHEEP, 2, 0, 2);
        trough.inventory().setStackInSlot(0, new ItemStack(HusbandryItems.ENRICHED_FEED.get()));
        station.setSpeed(128);
        assertTrue(world.tickUntil(a::isSheared, 200));
        assertEquals(2, fleece());
        // Plain enriched feed leaves the wool white.
        assertEquals(DyeColor.WHITE, a.getColor());

        Sheep b = world.spawn(EntityType.SHEEP, -2, 0, 2);
        ItemStack tinted = new ItemStack(HusbandryItems.TINTED_FEED.get());
        // The tint is blue's diffuse colour, and false hides it from the tooltip.
        tinted.set(DataComponents.DYED_COLOR, new DyedItemColor(DyeColor.BLUE.getTextureDiffuseColor(), false));
        trough.inventory().setStackInSlot(0, tinted);
        assertTrue(world.tickUntil(b::isSheared, 200));
        assertEquals(DyeColor.BLUE, b.getColor());
        // The graze urge is stored as a game time later than the current one.
        assertTrue(b.getData(HusbandryAttachments.GRAZE_URGE.get()) > world.level.getGameTime());
        // This is a running total: two fleece from before plus one from the tinted cycle, and the
        // single tinted feed is used up.
        assertEquals(3, fleece());
        assertTrue(trough.inventory().getStackInSlot(0).isEmpty());
    }

    @Test
    void stallsWithoutReadySheepFeedOrRoomAndSpendsNothing() {
        Sheep lamb = world.spawn(EntityType.SHEEP, 2, 0, 2);
        lamb.setBaby(true);
        station.setSpeed(64);
        // A lamb is not ready for shearing.
        assertTrue(world.tickUntil(() -> station.status() == ShearingStatus.NOT_READY, 200));

        lamb.setBaby(false);
        assertTrue(world.tickUntil(() -> station.status() == ShearingStatus.NO_FEED, 40));

        trough.inventory().setStackInSlot(0, new ItemStack(HusbandryItems.FEED_PELLETS.get(), 5));
        // Filling every slot with 64 fleece leaves no room for output.
        for (int slot = 0; slot < ShearingStationBlockEntity.SLOT_COUNT; slot++)
            station.inventory().setStackInSlot(slot, new ItemStack(HusbandryItems.RAW_FLEECE.get(), 64));
        assertTrue(world.tickUntil(() -> station.status() == ShearingStatus.FULL, 40));
        // Sixty more ticks change nothing: the sheep is unshorn and all five pellets remain.
        world.tick(60);
        assertFalse(lamb.isSheared());
        assertEquals(5, trough.inventory().getStackInSlot(0).getCount());

        lamb.discard();
        // With no sheep left, the status turns to NO_SHEEP.
        assertTrue(world.tickUntil(() -> station.status() == ShearingStatus.NO_SHEEP, 120));
    }
}
