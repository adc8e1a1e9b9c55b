package com.alsavia.createhusbandry.content.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.butchering.ButcheringTableBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class HideDropTest {

    @Test
    void butcheredCowDropsHideAndPigDoesNot() {
        TestWorld world = new TestWorld();
        ButcheringTableBlockEntity table = world.place(HusbandryBlocks.BUTCHERING_TABLE.get(), BlockPos.ZERO);
        table.inventory().setStackInSlot(ButcheringTableBlockEntity.AXE_SLOT, new ItemStack(Items.IRON_AXE));
        table.setSpeed(256);
        Vec3 mouth = table.mouth();
        int hides = -1;
        for (EntityType<? extends Animal> type : List.of(EntityType.COW, EntityType.PIG)) {
            Animal animal = world.spawn(type, mouth.x, 0, mouth.z);
            world.tick(5);
            assertTrue(animal.isRemoved(), type.toString());
            ItemStack out = table.inventory().getStackInSlot(ButcheringTableBlockEntity.FIRST_OUTPUT_SLOT);
            assertEquals(HusbandryItems.RAW_HIDE.get(), out.getItem());
            if (hides < 0)
                hides = out.getCount();
            assertEquals(hides, out.getCount());
        }
        assertTrue(hides >= 1 && hides <= 2);
        for (int slot = ButcheringTableBlockEntity.FIRST_OUTPUT_SLOT + 1; slot < ButcheringTableBlockEntity.SLOT_COUNT; slot++)
            assertTrue(table.inventory().getStackInSlot(slot).isEmpty());
    }
}
