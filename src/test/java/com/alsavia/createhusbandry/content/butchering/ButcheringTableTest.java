/*
 * Drives a butchering table at BlockPos.ZERO in a new world for each test. Axes go in through the
 * item capability on the UP face, and cows are spawned relative to the table's mouth. After speed
 * is set and the world ticks, the tests check which animals were removed, the hide output, axe
 * wear, status, and Mending repair paid for from the tank.
 */
package com.alsavia.createhusbandry.content.butchering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class ButcheringTableTest {

    private final TestWorld world = new TestWorld();
    private final ButcheringTableBlockEntity table = world.place(HusbandryBlocks.BUTCHERING_TABLE.get(), BlockPos.ZERO);
    /**
     * The one handler both inserts axes into AXE_SLOT and reads the outputs, with slot 1 holding
     * hide.
     */
    private final IItemHandler automation = world.level.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.ZERO, Direction.UP);
    /**
     * The mouth is read once, after the table is placed; cowAt offsets every spawn from it.
     */
    private final Vec3 mouth = table.mouth();

    /**
     * Returns the stack read back from the table's inventory rather than the local one, because
     * the tests later read and set the table axe's damage through it.
     */
    private ItemStack axe(int damage, ResourceKey<Enchantment> enchantment, int level) {
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        axe.setDamageValue(damage);
        if (enchantment != null)
            axe.enchant(world.level.registryAccess().registry(Registries.ENCHANTMENT).orElseThrow().getHolderOrThrow(enchantment), level);
        automation.insertItem(ButcheringTableBlockEntity.AXE_SLOT, axe, false);
        return table.inventory().getStackInSlot(ButcheringTableBlockEntity.AXE_SLOT);
    }

    private Cow cowAt(double dx, double dz) {
        return world.spawn(EntityType.COW, mouth.x + dx, 0, mouth.z + dz);
    }

    /**
     * A calf stands at the mouth, an adult 0.4 away and another 4 away. Only the near adult is
     * butchered, because babies are passed over. The far cow is drawn closer, and the calf is held
     * at the mouth's x. The one cut yields one or two raw hides and costs the axe 5 points of
     * damage.
     */
    @Test
    void butchersNearestAdultAndPullsTheRest() {
        ItemStack axe = axe(0, null, 0);
        Cow calf = cowAt(0, 0);
        calf.setBaby(true);
        Cow near = cowAt(0.4, 0);
        Cow far = cowAt(4, 0);
        table.setSpeed(256);
        world.tick(5);

        assertTrue(near.isRemoved());
        assertFalse(far.isRemoved() || calf.isRemoved());
        assertTrue(far.position().distanceTo(mouth) < 4);
        assertEquals(mouth.x, calf.getX());
        ItemStack hide = automation.getStackInSlot(1);
        assertEquals(HusbandryItems.RAW_HIDE.get(), hide.getItem());
        assertTrue(hide.getCount() >= 1 && hide.getCount() <= 2);
        assertEquals(5, axe.getDamageValue());
        assertEquals(ButcheringStatus.RUNNING, table.status());
    }

    @Test
    void stopsWithTheRightStatus() {
        table.setSpeed(256);
        assertEquals(1, automation.insertItem(ButcheringTableBlockEntity.AXE_SLOT, new ItemStack(Items.WHEAT), false).getCount());
        world.tick(1);
        assertEquals(ButcheringStatus.NO_AXE, table.status());
        ItemStack axe = axe(245, null, 0);
        Cow cow = cowAt(0, 0);
        world.tick(10);
        assertEquals(ButcheringStatus.AXE_BLUNT, table.status());
        assertFalse(cow.isRemoved());

        axe.setDamageValue(244);
        world.tick(5);
        assertTrue(cow.isRemoved());
        assertEquals(249, axe.getDamageValue());
        axe.setDamageValue(0);
        world.tick(1);
        assertEquals(ButcheringStatus.NO_ANIMALS, table.status());
        table.setSpeed(0);
        Cow next = cowAt(0, 0);
        world.tick(10);
        assertEquals(ButcheringStatus.NO_ROTATION, table.status());
        assertFalse(next.isRemoved());
        for (int slot = 1; slot <= ButcheringTableBlockEntity.OUTPUT_SLOTS; slot++)
            table.inventory().setStackInSlot(slot, new ItemStack(Items.WHEAT));
        table.setSpeed(256);
        world.tick(10);
        assertEquals(ButcheringStatus.FULL, table.status());
        assertFalse(next.isRemoved());
    }

    @Test
    void unbreakingThreeWearsTheAxeLess() {
        ItemStack axe = axe(0, Enchantments.UNBREAKING, 3);
        cowAt(0, 0);
        table.setSpeed(256);
        world.tick(5);
        assertEquals(2, axe.getDamageValue());
    }

    @Test
    void mendingAxeIsRepairedFromExperience() {
        IFluidHandler tank = world.level.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.ZERO, Direction.UP);
        assertEquals(0, tank.fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE));
        var experience = BuiltInRegistries.FLUID.get(ResourceLocation.fromNamespaceAndPath("create_enchantment_industry", "experience"));
        assertEquals(1000, tank.fill(new FluidStack(experience, 1000), FluidAction.EXECUTE));
        ItemStack axe = axe(140, Enchantments.MENDING, 1);
        world.tick(1);
        assertEquals(40, axe.getDamageValue());
        assertEquals(750, table.tank().getFluidAmount());
        world.tick(2);
        assertEquals(0, axe.getDamageValue());
        assertEquals(650, table.tank().getFluidAmount());
    }
}
