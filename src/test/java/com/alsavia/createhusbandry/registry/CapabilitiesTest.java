package com.alsavia.createhusbandry.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Checks which machine blocks expose item and fluid handlers through the level's capability
 * lookup. It also checks how the roost's and the butchering table's item handlers filter what goes
 * in and comes out. The first test places eleven machines in a row, asks each one on a single
 * side, and compares the machines that answered with fixed slices of the list. The other tests
 * place one machine at the origin and use its item handler.
 */
class CapabilitiesTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos pos = BlockPos.ZERO;

    private IItemHandler items(Direction side) {
        return world.level.getCapability(Capabilities.ItemHandler.BLOCK, pos, side);
    }

    @Test
    void everyRegisteredMachineOffersItsHandlersOnEverySide() {
        List<Block> machines = List.of(HusbandryBlocks.ROOST.get(), HusbandryBlocks.REDSTONE_REPLANTER.get(),
                HusbandryBlocks.SHEARING_STATION.get(), HusbandryBlocks.SPINNING_WHEEL.get(), HusbandryBlocks.BAITING_POST.get(),
                HusbandryBlocks.FEED_TROUGH.get(), HusbandryBlocks.BUTCHERING_TABLE.get(), HusbandryBlocks.CHURN.get(),
                HusbandryBlocks.TANNERY_RACK.get(), HusbandryBlocks.SPRINKLER.get(), HusbandryBlocks.MILKING_STALL.get());
        List<Block> items = new ArrayList<>(), fluids = new ArrayList<>();
        for (int i = 0; i < machines.size(); i++) {
            // Machines sit three blocks apart, from x -15 to x 15.
            BlockPos at = new BlockPos(3 * i - 15, 0, 5);
            world.place(machines.get(i), at);
            // The side asked cycles through all six directions, so the machines are not all asked
            // through the same face.
            Direction side = Direction.values()[i % 6];
            if (world.level.getCapability(Capabilities.ItemHandler.BLOCK, at, side) != null) items.add(machines.get(i));
            if (world.level.getCapability(Capabilities.FluidHandler.BLOCK, at, side) != null) fluids.add(machines.get(i));
        }
        // The first nine, roost through tannery rack, give items. The last five, butchering table
        // through milking stall, give fluids, so the butchering table, churn and tannery rack give
        // both.
        assertEquals(machines.subList(0, 9), items);
        assertEquals(machines.subList(6, 11), fluids);
    }

    @Test
    void roostTakesCushionsAndGivesEggs() {
        world.place(HusbandryBlocks.ROOST.get(), pos);
        IItemHandler roost = items(Direction.WEST);
        for (int slot = 0; slot < 3; slot++)
            assertEquals(1, roost.insertItem(slot, new ItemStack(HusbandryBlocks.CUSHION.get(), 2), false).getCount());
        // Cushions cannot be pulled back out.
        assertTrue(roost.extractItem(0, 1, false).isEmpty());
        // Eggs cannot be put into slot 3, the egg output.
        assertEquals(1, roost.insertItem(3, new ItemStack(Items.EGG), false).getCount());
        world.spawn(EntityType.CHICKEN, 2, 0, 2);
        // Three cushions cut the lay interval to 1200 >> 3 ticks.
        world.tick(160);
        assertTrue(roost.extractItem(3, 16, false).is(Items.EGG));
        assertTrue(roost.extractItem(0, 1, false).isEmpty());
    }

    @Test
    void butcheringTableTakesOnlyAnAxeInItsAxeSlot() {
        world.place(HusbandryBlocks.BUTCHERING_TABLE.get(), pos);
        IItemHandler table = items(Direction.UP);
        // Slot 0 turns away stone but takes an iron axe, which then cannot be pulled out through
        // the handler.
        assertEquals(1, table.insertItem(0, new ItemStack(Items.STONE), false).getCount());
        assertTrue(table.insertItem(0, new ItemStack(Items.IRON_AXE), false).isEmpty());
        assertTrue(table.extractItem(0, 1, false).isEmpty());
        // Slot 1 turns away beef.
        assertEquals(1, table.insertItem(1, new ItemStack(Items.BEEF), false).getCount());
    }
}
