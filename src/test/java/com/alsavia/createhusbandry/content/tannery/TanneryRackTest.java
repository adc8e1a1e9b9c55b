package com.alsavia.createhusbandry.content.tannery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/**
 * Checks a tannery rack at the origin through the fluid and item handlers the level gives for its
 * top face, alongside the rack's own tank, input, output and progress. A hide tans after 400 ticks
 * and uses 100 water. The block state's WATER value follows how full the tank is. Progress falls
 * back to 0 once there is too little water or no hide.
 */
class TanneryRackTest {

    private final TestWorld world = new TestWorld();
    private final TanneryRackBlockEntity rack = world.place(HusbandryBlocks.TANNERY_RACK.get(), BlockPos.ZERO);
    private final IFluidHandler tank = world.level.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.ZERO, Direction.UP);
    private final IItemHandler items = world.level.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.ZERO, Direction.UP);

    private int waterLevel() {
        return world.level.getBlockState(BlockPos.ZERO).getValue(TanneryRackBlock.WATER);
    }

    @Test
    void tansHideWithWater() {
        tank.fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
        items.insertItem(0, new ItemStack(HusbandryItems.RAW_HIDE.get(), 2), false);
        // No leather at 399 ticks and one piece at 400 fixes the time per hide.
        world.tick(399);
        assertEquals(0, rack.output().getStackInSlot(0).getCount());
        world.tick(1);
        // Slot 1 of the handler is the output, so the leather can be pulled from there.
        assertEquals(1, items.extractItem(1, 64, false).getCount());
        // The first hide used 100 of the 1000 water, and one of the two hides is left.
        assertEquals(900, rack.tank().getFluidAmount());
        assertEquals(1, rack.input().getStackInSlot(0).getCount());
    }

    @Test
    void waterLevelFollowsTheTank() {
        assertEquals(0, waterLevel());
        // 334 gives level 1 and one more gives level 2, so the steps fall on about thirds of a
        // full tank.
        tank.fill(new FluidStack(Fluids.WATER, 334), FluidAction.EXECUTE);
        assertEquals(1, waterLevel());
        tank.fill(new FluidStack(Fluids.WATER, 1), FluidAction.EXECUTE);
        assertEquals(2, waterLevel());
        tank.fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
        // A full tank shows the top level, 3.
        assertEquals(3, waterLevel());
        tank.drain(1000, FluidAction.EXECUTE);
        assertEquals(0, waterLevel());
        // Changing the WATER property must keep the same block entity in place instead of creating
        // a new one.
        assertSame(rack, world.level.getBlockEntity(BlockPos.ZERO));
    }

    @Test
    void progressResetsWithoutWaterOrHideAndInputTakesOnlyHide() {
        // Tanned leather is turned away by the input slot, so only hide goes in.
        assertEquals(1, items.insertItem(0, new ItemStack(HusbandryItems.TANNED_LEATHER.get()), false).getCount());
        items.insertItem(0, new ItemStack(HusbandryItems.RAW_HIDE.get()), false);
        tank.fill(new FluidStack(Fluids.WATER, 150), FluidAction.EXECUTE);
        world.tick(50);
        assertEquals(50, rack.progress());
        // Draining 60 of the 150 leaves 90, below the 100 a hide uses, and progress goes back to 0
        // on the next tick.
        tank.drain(60, FluidAction.EXECUTE);
        world.tick(1);
        assertEquals(0, rack.progress());

        tank.fill(new FluidStack(Fluids.WATER, 60), FluidAction.EXECUTE);
        world.tick(50);
        // Taking the hide out resets progress the same way.
        items.extractItem(0, 1, false);
        world.tick(1);
        assertEquals(0, rack.progress());
    }
}
