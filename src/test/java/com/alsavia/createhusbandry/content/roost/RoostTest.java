/*
 * Tests the roost. An adult chicken close enough is taken inside and lays eggs into slots 3 to 5
 * for INSIDE_TICKS. It is then released on top, and the roost waits OUTSIDE_TICKS before taking a
 * hen again. Straw bedding below and cushions in its slots shorten the laying interval, and each
 * slot accepts only its own items.
 */
package com.alsavia.createhusbandry.content.roost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class RoostTest {

    private static final BlockPos POS = BlockPos.ZERO;

    /**
     * Counts slots 3 to 5, the egg outputs.
     */
    private static int eggs(ItemStackHandler inventory) {
        int n = 0;
        for (int slot = 3; slot < 6; slot++)
            n += inventory.getStackInSlot(slot).getCount();
        return n;
    }

    @Test
    void henRoostsLaysEggsAndComesBackOut() {
        TestWorld world = new TestWorld();
        RoostBlockEntity roost = world.place(HusbandryBlocks.ROOST.get(), POS);
        Chicken hen = world.spawn(EntityType.CHICKEN, 3.5, 0, 0.5);
        Chicken chick = world.spawn(EntityType.CHICKEN, 1.5, 0, 0.5);
        chick.setBaby(true);
        Chicken stray = world.spawn(EntityType.CHICKEN, 7.5, 0, 0.5);

        world.tick(1);
        // After one tick the hen three blocks away is inside, while the chick and the stray seven
        // blocks away stay out.
        assertTrue(hen.isRemoved());
        assertTrue(roost.isOccupied());
        assertFalse(chick.isRemoved() || stray.isRemoved());

        world.tick(RoostBlockEntity.INSIDE_TICKS);
        // One stay leaves three eggs, and the roost is empty again.
        assertEquals(3, eggs(roost.inventory()));
        assertFalse(roost.isOccupied());
        // The released hen keeps its UUID and stands at the top centre of the roost block.
        Chicken out = (Chicken) world.level.getEntity(hen.getUUID());
        assertEquals(new Vec3(0.5, 1, 0.5), out.position());

        // The perch rests before it takes the hen in again.
        world.tick(RoostBlockEntity.OUTSIDE_TICKS);
        assertFalse(roost.isOccupied());
        world.tick(1);
        assertTrue(out.isRemoved());
    }

    @Test
    void beddingAndCushionsShortenTheIntervalAndSlotsTakeOnlyTheirItems() {
        TestWorld world = new TestWorld();
        // These and the next placement cover four of the nine blocks in the 3×3 square below the
        // roost.
        for (int x = -1; x <= 1; x++)
            world.place(HusbandryBlocks.STRAW_BEDDING.get(), new BlockPos(x, -1, 0));
        world.place(HusbandryBlocks.STRAW_BEDDING.get(), new BlockPos(0, -1, 1));
        RoostBlockEntity roost = world.place(HusbandryBlocks.ROOST.get(), POS);
        ItemStackHandler inventory = roost.inventory();
        ItemStack cushions = new ItemStack(HusbandryBlocks.CUSHION.get(), 3);
        // Slot 0 keeps one cushion and returns 2, and slot 1 then takes one as well.
        assertEquals(2, inventory.insertItem(0, cushions, false).getCount());
        inventory.insertItem(1, cushions, false);
        // Slot 2 refuses an egg, and slot 3 refuses a cushion.
        assertEquals(1, inventory.insertItem(2, new ItemStack(Items.EGG), false).getCount());
        assertEquals(1, inventory.insertItem(3, new ItemStack(HusbandryBlocks.CUSHION.get()), false).getCount());

        world.spawn(EntityType.CHICKEN, 2.5, 0, 2.5);
        world.tick(1 + RoostBlockEntity.INSIDE_TICKS);
        // 1200 ticks, times 1 - 0.5 * 4/9 for the bedding, halved for each of two cushions.
        assertEquals(233, roost.layInterval());
        // Eggs laid in one stay are INSIDE_TICKS divided by the 233-tick interval, rounded down.
        assertEquals(RoostBlockEntity.INSIDE_TICKS / 233, eggs(inventory));
    }
}
