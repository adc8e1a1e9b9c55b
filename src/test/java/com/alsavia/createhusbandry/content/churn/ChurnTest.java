/*
 * Runs a churn at BlockPos.ZERO fed with milk through its fluid capability, or by a cow standing
 * beside it, and checks butter output and progress. It also checks that the output slot pauses the
 * churn when full and that both automation and shift-clicks are kept from inserting into it. Every
 * test builds its own world and churn through the fields.
 */
package com.alsavia.createhusbandry.content.churn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class ChurnTest {

    private final TestWorld world = new TestWorld();
    private final ChurnBlockEntity churn = world.place(HusbandryBlocks.CHURN.get(), BlockPos.ZERO);

    /**
     * Pours through the UP face and returns how much the tank accepted, so refusals show up as 0.
     */
    private int pour(Fluid fluid, int amount) {
        IFluidHandler tank = world.level.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.ZERO, Direction.UP);
        return tank.fill(new FluidStack(fluid, amount), FluidAction.EXECUTE);
    }

    /**
     * Counts only butter; an empty slot or any other item gives 0.
     */
    private int butter() {
        ItemStack out = churn.output().getStackInSlot(0);
        return out.is(HusbandryItems.BUTTER.get()) ? out.getCount() : 0;
    }

    @Test
    void churnsMilkIntoButter() {
        // Water is refused while milk fills. The 500 mB become two butters and leave the tank
        // empty, so each butter uses 250 mB.
        assertEquals(0, pour(Fluids.WATER, 500));
        assertEquals(500, pour(NeoForgeMod.MILK.get(), 500));
        // 256 RPM adds 16 a tick, so each butter takes 8 ticks.
        churn.setSpeed(256);
        world.tick(30);
        assertEquals(2, butter());
        assertEquals(0, churn.tank().getFluidAmount());
    }

    @Test
    void cowBesideChurnServesWhenNoMilkAndProgressResetsWithNeither() {
        Cow cow = world.spawn(EntityType.COW, 1.5, 0, 0.5);
        churn.setSpeed(16);
        world.tick(130);
        assertEquals(1, butter());
        assertEquals(10, churn.progress());
        cow.discard();
        world.tick(30);
        assertEquals(0, churn.progress());
        assertEquals(1, butter());
    }

    @Test
    void fullOutputPausesAndNothingCanBeInsertedIntoIt() {
        churn.output().setStackInSlot(0, new ItemStack(HusbandryItems.BUTTER.get(), 64));
        pour(NeoForgeMod.MILK.get(), 250);
        churn.setSpeed(256);
        world.tick(20);
        assertEquals(250, churn.tank().getFluidAmount());
        assertEquals(0, churn.progress());

        IItemHandler automation = world.level.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.ZERO, Direction.DOWN);
        assertEquals(2, automation.extractItem(0, 2, false).getCount());
        assertEquals(3, automation.insertItem(0, new ItemStack(HusbandryItems.BUTTER.get(), 3), false).getCount());
        world.use(BlockPos.ZERO, ItemStack.EMPTY);
        world.player.getInventory().setItem(9, new ItemStack(HusbandryItems.BUTTER.get(), 5));
        world.player.containerMenu.quickMoveStack(world.player, 1);
        assertEquals(5, world.player.getInventory().getItem(9).getCount());
        assertEquals(62, butter());

        world.tick(10);
        assertEquals(63, butter());
        assertTrue(churn.tank().getFluid().isEmpty());
    }
}
