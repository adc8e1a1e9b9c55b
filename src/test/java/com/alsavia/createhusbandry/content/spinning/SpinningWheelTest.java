package com.alsavia.createhusbandry.content.spinning;

import static com.alsavia.createhusbandry.content.spinning.SpinningWheelBlockEntity.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/**
 * Drives a spinning wheel placed at the origin of a fresh TestWorld, feeding and emptying it
 * either through its own inventory or through the item handler the level gives for that position.
 * Speed is set directly with setSpeed, then ticks are run and the test checks the yarn in the two
 * output slots, the fleece left in the input, the reported status and what a client copy of the
 * block entity sees.
 */
class SpinningWheelTest {
    final TestWorld world = new TestWorld();
    /**
     * JUnit makes a new instance for each test method, so every test gets its own world, wheel and
     * handler.
     */
    final SpinningWheelBlockEntity wheel = world.place(HusbandryBlocks.SPINNING_WHEEL.get(), BlockPos.ZERO);

    // The handler pipes and funnels see, as registered for the wheel.
    final IItemHandler access = world.level.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.ZERO, null);

    ItemStack fleece(int count) {
        return new ItemStack(HusbandryItems.WASHED_FLEECE.get(), count);
    }

    ItemStack yarn(int count) {
        return new ItemStack(HusbandryItems.YARN.get(), count);
    }

    /**
     * Yarn can be spread over both output slots, so the two counts are added.
     */
    int yarnStored() {
        return wheel.inventory().getStackInSlot(FIRST_OUTPUT_SLOT).getCount() + wheel.inventory().getStackInSlot(FIRST_OUTPUT_SLOT + 1).getCount();
    }

    @Test
    void spinsEachFleeceIntoTwoYarn() {
        // An empty remainder means the automation handler took both fleece.
        assertTrue(access.insertItem(INPUT_SLOT, fleece(2), false).isEmpty());
        wheel.setSpeed(64);
        // 64 RPM adds 16 a tick, so a fleece takes 13 ticks.
        world.tick(13);
        assertEquals(2, yarnStored());
        assertEquals(1, wheel.inventory().getStackInSlot(INPUT_SLOT).getCount());
        // The client copy is checked as well, so the input change must be sent to clients and not
        // only stored.
        assertEquals(1, world.clientCopy(wheel).inventory().getStackInSlot(INPUT_SLOT).getCount());
        // The second fleece finishes within 20 more ticks, after which the wheel reports NO_FLEECE
        // and holds 2 + 2 = 4 yarn.
        assertTrue(world.tickUntil(() -> wheel.status() == SpinningStatus.NO_FLEECE, 20));
        assertEquals(4, yarnStored());
    }

    @Test
    void slowerShaftSpinsSlower() {
        wheel.inventory().setStackInSlot(INPUT_SLOT, fleece(1));
        wheel.setSpeed(16);
        // At a quarter of the speed, 13 ticks are not enough to finish a fleece.
        world.tick(13);
        assertEquals(0, yarnStored());
        // The goggles show progress while it accrues, so clients are told of it.
        assertTrue(world.clientCopy(wheel).progressPercent() > 0);
        // It still finishes within 40 further ticks.
        assertTrue(world.tickUntil(() -> yarnStored() == 2, 40));
    }

    @Test
    void holdsWhenTwoYarnWouldNotFit() {
        wheel.inventory().setStackInSlot(INPUT_SLOT, fleece(3));
        wheel.inventory().setStackInSlot(FIRST_OUTPUT_SLOT, yarn(64));
        // With 64 + 63 = 127 yarn already stored, the two yarn a fleece makes do not fit, so the
        // wheel stops with FULL.
        wheel.inventory().setStackInSlot(FIRST_OUTPUT_SLOT + 1, yarn(63));
        wheel.setSpeed(256);
        world.tick(40);
        assertEquals(SpinningStatus.FULL, wheel.status());
        // No fleece is used up while the wheel is full.
        assertEquals(3, wheel.inventory().getStackInSlot(INPUT_SLOT).getCount());
        assertEquals(127, yarnStored());
    }

    @Test
    void automationPutsFleeceInAndTakesYarnOut() {
        // Raw fleece is refused through the handler: the whole one comes back.
        assertEquals(1, access.insertItem(INPUT_SLOT, new ItemStack(HusbandryItems.RAW_FLEECE.get()), false).getCount());
        // The inventory itself also refuses yarn in the input slot.
        assertEquals(1, wheel.inventory().insertItem(INPUT_SLOT, yarn(1), false).getCount());
        // Yarn cannot be pushed into an output slot from outside.
        assertEquals(2, access.insertItem(FIRST_OUTPUT_SLOT, yarn(2), false).getCount());
        assertTrue(wheel.inventory().getStackInSlot(INPUT_SLOT).isEmpty());
        assertTrue(wheel.inventory().getStackInSlot(FIRST_OUTPUT_SLOT).isEmpty());

        access.insertItem(INPUT_SLOT, fleece(1), false);
        wheel.setSpeed(64);
        world.tick(13);
        // Nothing can be pulled out of the input through the handler, while both yarn made from
        // the fleece come out of the first output slot.
        assertTrue(access.extractItem(INPUT_SLOT, 1, false).isEmpty());
        assertEquals(2, access.extractItem(FIRST_OUTPUT_SLOT, 64, false).getCount());
        assertEquals(0, yarnStored());
    }
}
