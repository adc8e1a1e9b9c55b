/*
 * Tests the east-facing redstone replanter. On a rising redstone edge from its west side, it
 * harvests a ripe crop in front, stores the produce and seeds, and replants from the seed slot.
 * Without seeds it gives off smoke and a break sound, and when the output slots are full it leaves
 * the crop standing. setUp places the replanter, the farmland and the front block, and pulse()
 * powers and then unpowers the west neighbour.
 */
package com.alsavia.createhusbandry.content.replanter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class RedstoneReplanterTest {

    /**
     * The replanter sits at the origin, the crop one block east on farmland, and the power source
     * one block west.
     */
    private static final BlockPos POS = BlockPos.ZERO, FRONT = new BlockPos(1, 0, 0), LEVER = new BlockPos(-1, 0, 0);
    /**
     * Wheat at age 7, fully grown.
     */
    private static final BlockState RIPE = ((CropBlock) Blocks.WHEAT).getStateForAge(7);

    private static ItemStackHandler setUp(TestWorld world, BlockState front) {
        RedstoneReplanterBlockEntity replanter = world.place(HusbandryBlocks.REDSTONE_REPLANTER.get().defaultBlockState()
                .setValue(RedstoneReplanterBlock.FACING, Direction.EAST), POS);
        world.place(Blocks.FARMLAND, FRONT.below());
        world.place(front, FRONT);
        return replanter.inventory();
    }

    /**
     * Placing and then removing a redstone block gives one rising edge and leaves the replanter
     * unpowered, ready for the next pulse.
     */
    private static void pulse(TestWorld world) {
        world.place(Blocks.REDSTONE_BLOCK, LEVER);
        world.level.removeBlock(LEVER, false);
    }

    /**
     * Sums one item across slots 0 to 3: the seed slot and the three slots that fill with produce.
     */
    private static int count(ItemStackHandler inventory, Item item) {
        int n = 0;
        for (int slot = 0; slot < 4; slot++)
            n += inventory.getStackInSlot(slot).is(item) ? inventory.getStackInSlot(slot).getCount() : 0;
        return n;
    }

    @Test
    void pulseHarvestsRipeWheatAndReplantsIt() {
        TestWorld world = new TestWorld();
        ItemStackHandler inventory = setUp(world, RIPE);
        inventory.insertItem(0, new ItemStack(Items.WHEAT_SEEDS, 2), false);

        world.place(Blocks.REDSTONE_BLOCK, LEVER);
        // The front is replanted as default wheat, at age 0.
        assertEquals(Blocks.WHEAT.defaultBlockState(), world.level.getBlockState(FRONT));
        // The harvest stored one wheat.
        assertEquals(1, count(inventory, Items.WHEAT));
        // Dropped seeds all went to the seed slot.
        assertEquals(inventory.getStackInSlot(0).getCount(), count(inventory, Items.WHEAT_SEEDS));

        // Still powered: a neighbour change is no new pulse.
        world.place(RIPE, FRONT);
        // The replanted wheat is set back to ripe, and because the power source is still in place
        // nothing harvests it.
        assertEquals(RIPE, world.level.getBlockState(FRONT));
        world.level.removeBlock(LEVER, false);
        world.place(Blocks.REDSTONE_BLOCK, LEVER);
        // Removing and replacing the power source is a new edge, which harvests a second wheat.
        assertEquals(2, count(inventory, Items.WHEAT));
    }

    @Test
    void outOfSeedsItPuffsThenPlantsOnceGivenSeeds() {
        TestWorld world = new TestWorld();
        ItemStackHandler inventory = setUp(world, Blocks.AIR.defaultBlockState());
        pulse(world);
        // With air in front and no seeds, the pulse yields smoke particles and the item-break
        // sound.
        assertTrue(world.level.particles.stream().anyMatch(p -> p.options() == ParticleTypes.SMOKE));
        assertTrue(world.level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.ITEM_BREAK));

        // Wheat is no seed: the seed slot refuses it.
        assertEquals(1, inventory.insertItem(0, new ItemStack(Items.WHEAT), false).getCount());
        inventory.insertItem(0, new ItemStack(Items.WHEAT_SEEDS, 3), false);
        pulse(world);
        assertEquals(Blocks.WHEAT.defaultBlockState(), world.level.getBlockState(FRONT));
        // Planting used one of the three seeds.
        assertEquals(2, inventory.getStackInSlot(0).getCount());
    }

    @Test
    void fullSlotsLeaveTheCropStanding() {
        TestWorld world = new TestWorld();
        ItemStackHandler inventory = setUp(world, RIPE);
        for (int slot = 1; slot < 4; slot++)
            inventory.insertItem(slot, new ItemStack(Items.WHEAT, 64), false);
        pulse(world);
        assertEquals(RIPE, world.level.getBlockState(FRONT));
        // 3 × 64 = 192 wheat unchanged: the blocked harvest added nothing and took nothing.
        assertEquals(192, count(inventory, Items.WHEAT));
    }
}
