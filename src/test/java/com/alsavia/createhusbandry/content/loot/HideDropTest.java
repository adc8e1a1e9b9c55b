/*
 * Checks that a pig killed at a powered butchering table leaves no raw hide in the table's output.
 * It places the table, gives it an iron axe and rotation, spawns a pig at the table's mouth, runs
 * five ticks, then scans the output slots.
 */
package com.alsavia.createhusbandry.content.loot;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.butchering.ButcheringTableBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** A butchered cow's hide is in ButcheringTableTest; this is the modifier's condition leaving other mobs out. */
class HideDropTest {

    @Test
    void butcheredPigDropsNoHide() {
        TestWorld world = new TestWorld();
        ButcheringTableBlockEntity table = world.place(HusbandryBlocks.BUTCHERING_TABLE.get(), BlockPos.ZERO);
        table.inventory().setStackInSlot(ButcheringTableBlockEntity.AXE_SLOT, new ItemStack(Items.IRON_AXE));
        table.setSpeed(256);
        Vec3 mouth = table.mouth();
        // The pig is spawned at the mouth's x and z at floor height, where the table takes it
        // within the five ticks.
        Pig pig = world.spawn(EntityType.PIG, mouth.x, 0, mouth.z);
        world.tick(5);
        // Asserting removal first shows the pig really was butchered, so an empty scan below
        // cannot pass just because nothing happened.
        assertTrue(pig.isRemoved());
        // Scans from FIRST_OUTPUT_SLOT to just below SLOT_COUNT, so a hide in any of those slots
        // fails the test.
        for (int slot = ButcheringTableBlockEntity.FIRST_OUTPUT_SLOT; slot < ButcheringTableBlockEntity.SLOT_COUNT; slot++)
            assertFalse(table.inventory().getStackInSlot(slot).is(HusbandryItems.RAW_HIDE.get()));
    }
}
