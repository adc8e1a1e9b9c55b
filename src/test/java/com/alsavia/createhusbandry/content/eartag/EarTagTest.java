/*
 * Checks the ear tag item used on entities: clipping a tag onto an untagged cow, swapping it for
 * another colour, taking off a tag of the same colour, refusing a non-animal, and dropping the
 * returned tag when the inventory is full. Tags are made by EarTagItem.of from a dye colour, and
 * results are read through EarTags on the entity and through the player's inventory.
 */
package com.alsavia.createhusbandry.content.eartag;

import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.TestWorld;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class EarTagTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh world and a cow at (1,
     * 0, 1).
     */
    final TestWorld world = new TestWorld();
    final Cow cow = world.spawn(EntityType.COW, 1, 0, 1);

    /**
     * A stack of count tags in the dye's colour.
     */
    static ItemStack tag(DyeColor dye, int count) {
        ItemStack stack = EarTagItem.of(dye.getTextureDiffuseColor());
        stack.setCount(count);
        return stack;
    }

    /**
     * Keeps only the low 24 RGB bits, the form the tests compare with EarTags.colour and
     * EarTagItem.colourOf.
     */
    static int rgb(DyeColor dye) {
        return dye.getTextureDiffuseColor() & 0xFFFFFF;
    }

    /** Ear tags the player holds outside the main hand. */
    int returned(DyeColor dye) {
        // skip(1) leaves slot 0 out, so only tags that went into slots 1 and up are counted.
        return world.player.getInventory().items.stream().skip(1)
                .filter(s -> s.getItem() instanceof EarTagItem && EarTagItem.colourOf(s) == rgb(dye)).mapToInt(ItemStack::getCount).sum();
    }

    @Test
    void tagClipsOnAndIsConsumed() {
        ItemStack red = tag(DyeColor.RED, 3);
        assertTrue(world.useOn(cow, red).consumesAction());
        assertEquals(rgb(DyeColor.RED), EarTags.colour(cow));
        // Clipping a tag on takes one from the stack of 3.
        assertEquals(2, red.getCount());
        assertEquals("Red Ear Tag", red.getHoverName().getString());
    }

    @Test
    void sameColourTakesItOffAndDifferentColourSwaps() {
        world.useOn(cow, tag(DyeColor.RED, 3));
        ItemStack blue = tag(DyeColor.BLUE, 2);
        // A different colour swaps: blue goes on, the stack drops from 2 to 1, and the red tag
        // comes back into the inventory.
        assertTrue(world.useOn(cow, blue).consumesAction());
        assertEquals(rgb(DyeColor.BLUE), EarTags.colour(cow));
        assertEquals(1, blue.getCount());
        assertEquals(1, returned(DyeColor.RED));

        // Blue again on a blue-tagged cow takes the tag off; the held stack stays at 1 and the
        // removed tag comes back as a separate stack.
        assertTrue(world.useOn(cow, blue).consumesAction());
        assertFalse(EarTags.tagged(cow));
        assertEquals(1, blue.getCount());
        assertEquals(1, returned(DyeColor.BLUE));
    }

    @Test
    void nonAnimalsPass() {
        // A second ServerPlayer is the non-animal target.
        ServerPlayer other = new ServerPlayer(world.server, world.level);
        world.level.addFreshEntity(other);
        ItemStack red = tag(DyeColor.RED, 2);
        assertFalse(world.useOn(other, red).consumesAction());
        assertEquals(2, red.getCount());
        assertEquals(EarTags.UNTAGGED, EarTags.colour(other));
    }

    @Test
    void fullInventoryDropsTheReturnedTagAtThePlayer() {
        // The red tag is set directly on the cow, without the item.
        EarTags.set(cow, DyeColor.RED.getTextureDiffuseColor());
        // Slots 1 to 35 are filled with full stone stacks.
        for (int slot = 1; slot < 36; slot++)
            world.player.getInventory().items.set(slot, new ItemStack(Items.STONE, 64));
        world.useOn(cow, tag(DyeColor.GREEN, 2));
        assertEquals(rgb(DyeColor.GREEN), EarTags.colour(cow));
        var dropped = world.level.getEntitiesOfClass(ItemEntity.class, new AABB(world.player.blockPosition()).inflate(1));
        // Exactly one item entity lies near the player, and it is the old red tag.
        assertEquals(1, dropped.size());
        assertEquals(rgb(DyeColor.RED), EarTagItem.colourOf(dropped.get(0).getItem()));
    }
}
