/*
 * Checks cutting a placed cheese wheel: each use moves one slice from the block's SLICES value
 * into the player's inventory, the block becomes air after the last slice, and a slice with no
 * room in the inventory falls as an item entity while the wheel still loses it.
 */
package com.alsavia.createhusbandry.content.dairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class CheeseWheelTest {

    private static final BlockPos POS = BlockPos.ZERO;

    /**
     * Totals cheese slices over every slot of the main inventory list, whichever slot they land
     * in.
     */
    private static int slices(TestWorld world) {
        return world.player.getInventory().items.stream()
                .filter(s -> s.is(HusbandryItems.CHEESE_SLICE.get())).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void wheelIsCutSliceBySliceUntilGone() {
        TestWorld world = new TestWorld();
        world.place(HusbandryBlocks.CHEESE_WHEEL.get(), POS);
        // The wheel starts at 4: after cut 1 the player has 1 slice and the wheel 3, after cut 3
        // the player has 3 and the wheel 1.
        for (int cut = 1; cut < 4; cut++) {
            // The first slice lands in the main hand, and the next cut is made holding it.
            world.use(POS, world.player.getItemInHand(InteractionHand.MAIN_HAND));
            assertEquals(cut, slices(world));
            assertEquals(4 - cut, world.level.getBlockState(POS).getValue(CheeseWheelBlock.SLICES));
        }
        // The fourth cut takes the last slice and turns the block to air instead of leaving zero
        // slices.
        world.use(POS, world.player.getItemInHand(InteractionHand.MAIN_HAND));
        assertEquals(4, slices(world));
        assertTrue(world.level.getBlockState(POS).isAir());
    }

    @Test
    void sliceFallsAtTheFeetOfAPlayerWithFullHands() {
        TestWorld world = new TestWorld();
        world.place(HusbandryBlocks.CHEESE_WHEEL.get(), POS);
        // All 36 slots get full stone stacks, so no slot, the main hand included, can take a
        // slice.
        for (int slot = 0; slot < 36; slot++)
            world.player.getInventory().setItem(slot, new ItemStack(Items.STONE, 64));
        // The cut is made holding stone and still succeeds.
        world.use(POS, world.player.getItemInHand(InteractionHand.MAIN_HAND));
        // A 7x7x7 box around the wheel is searched, since the slice falls at the player rather
        // than at the block.
        ItemEntity dropped = world.level.getEntitiesOfClass(ItemEntity.class, new AABB(POS).inflate(3)).get(0);
        assertTrue(dropped.getItem().is(HusbandryItems.CHEESE_SLICE.get()));
        // The wheel loses a slice even though the player could not keep it.
        assertEquals(3, world.level.getBlockState(POS).getValue(CheeseWheelBlock.SLICES));
    }
}
