/*
 * Checks the cushion block in a TestWorld: placing a dyed or plain cushion, using it to seat the
 * player on a CushionSeatEntity, and what happens to that seat and to the dropped item when the
 * rider leaves or the block is broken. Each test builds its own world and reads results from the
 * player's vehicle, the block entity at POS and item entities near it.
 */
package com.alsavia.createhusbandry.content.cushion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class CushionTest {

    private static final BlockPos POS = BlockPos.ZERO;
    /**
     * A colour with no alpha byte, compared as is with what the block entity and the dropped stack
     * report.
     */
    private static final int RED = 0xB02E26;

    /**
     * Takes item entities in the block space at POS grown by one block on every side, a 3x3x3 box;
     * callers read the first entry, so they rely on the break leaving exactly this one drop
     * nearby.
     */
    private static List<ItemEntity> drops(TestWorld world) {
        return world.level.getEntitiesOfClass(ItemEntity.class, new AABB(POS).inflate(1));
    }

    @Test
    void dyedCushionKeepsItsColourSeatsThePlayerAndDropsItsColour() {
        TestWorld world = new TestWorld();
        ItemStack red = new ItemStack(HusbandryBlocks.CUSHION.get());
        red.set(DataComponents.DYED_COLOR, new DyedItemColor(RED, false));
        // Using the block under POS with the stack places the cushion at POS, where its block
        // entity is then read.
        world.use(POS.below(), red);
        assertEquals(RED, ((CushionBlockEntity) world.level.getBlockEntity(POS)).colour());

        world.use(POS, ItemStack.EMPTY);
        Entity seat = world.player.getVehicle();
        assertTrue(seat instanceof CushionSeatEntity);
        // Five ticks while still riding must not discard the seat.
        world.tick(5);
        assertFalse(seat.isRemoved());

        world.player.gameMode.destroyBlock(POS);
        // One tick after the break is enough for the seat to be removed and the player dismounted.
        world.tick(1);
        assertTrue(seat.isRemoved());
        assertFalse(world.player.isPassenger());
        assertEquals(RED, drops(world).get(0).getItem().get(DataComponents.DYED_COLOR).rgb());
    }

    @Test
    void plainCushionSeatsOneAndItsSeatGoesWhenLeft() {
        TestWorld world = new TestWorld();
        world.use(POS.below(), new ItemStack(HusbandryBlocks.CUSHION.get()));
        // The first empty-handed use seats the player and returns CONSUME.
        assertEquals(InteractionResult.CONSUME, world.use(POS, ItemStack.EMPTY));
        Entity seat = world.player.getVehicle();
        // Seated already: no second seat.
        assertEquals(InteractionResult.PASS, world.use(POS, ItemStack.EMPTY));

        world.player.stopRiding();
        // Dismounting alone leaves the seat in place until the next tick removes it.
        world.tick(1);
        assertTrue(seat.isRemoved());

        world.player.gameMode.destroyBlock(POS);
        // A plain cushion drops with no DYED_COLOR component at all rather than a default colour,
        // and the drop is there with no tick after the break.
        assertNull(drops(world).get(0).getItem().get(DataComponents.DYED_COLOR));
    }
}
