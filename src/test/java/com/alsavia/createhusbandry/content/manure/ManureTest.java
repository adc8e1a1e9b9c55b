/*
 * Tests manure from three sides. ManureProduction schedules drops from adult cows, donkeys and
 * mules every 12000 ticks. ManureBlock.deposit and right-clicking grow a layered pile up to four.
 * Breaking a pile gives items only to the pooper scooper, and the composting enchantment turns
 * layers into fertiliser. layers() reads the pile height at a spot, and scoop() breaks piles with
 * a given tool and totals the dropped items.
 */
package com.alsavia.createhusbandry.content.manure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class ManureTest {

    private final TestWorld world = new TestWorld();
    private final BlockState pile = HusbandryBlocks.MANURE.getDefaultState();

    /**
     * Returns 0 for any block that is not manure, air included, so callers can compare heights
     * without checking the block first.
     */
    private int layers(BlockPos pos) {
        BlockState state = world.level.getBlockState(pos);
        return state.is(pile.getBlock()) ? state.getValue(ManureBlock.LAYERS) : 0;
    }

    @Test
    void adultCowsAndHorsesDropManureEveryHalfDay() {
        Entity cow = world.spawn(EntityType.COW, 0.5, 0, 0.5);
        Entity donkey = world.spawn(EntityType.DONKEY, 3.5, 0, 0.5);
        Entity mule = world.spawn(EntityType.MULE, 3.5, 0, 3.5);
        Cow calf = world.spawn(EntityType.COW, -3.5, 0, 0.5);
        calf.setBaby(true);
        Entity pig = world.spawn(EntityType.PIG, 0.5, 0, 3.5);

        world.tick(20);
        // For an eligible animal, ticksUntilDue gives the remaining delay, which after 20 ticks
        // must lie in 0..11999.
        long first = ManureProduction.ticksUntilDue(cow);
        assertTrue(first >= 0 && first < 12000);
        // -1 marks animals that never produce, here a calf and a pig.
        assertEquals(-1, ManureProduction.ticksUntilDue(calf));
        assertEquals(-1, ManureProduction.ticksUntilDue(pig));

        int waited = 0;
        // Ticks one at a time until a pile appears under the cow. The 12040-tick cap makes a
        // missing drop end the loop instead of hanging.
        while (layers(cow.blockPosition()) == 0 && waited++ < 12040)
            world.tick(1);
        // Allows up to 20 ticks of slack past the predicted delay.
        assertTrue(waited >= first && waited <= first + 20);
        // The check ran within the tick just finished, so one tick of the new interval is spent.
        assertEquals(11999, ManureProduction.ticksUntilDue(cow));

        // A further 12000 ticks brings exactly one more drop onto the same spot, making two
        // layers.
        world.tick(12000);
        assertEquals(2, layers(cow.blockPosition()));
        // The product is above zero only if both the donkey and the mule left a pile.
        assertTrue(layers(donkey.blockPosition()) * layers(mule.blockPosition()) > 0);
        assertEquals(0, layers(calf.blockPosition()) + layers(pig.blockPosition()));
    }

    @Test
    void pileGrowsToFourOnSturdyGroundByDepositOrHand() {
        BlockPos pos = BlockPos.ZERO;
        // Three deposits on the empty floor spot build layers 1, 2 and 3, and each returns true.
        for (int layers = 1; layers <= 3; layers++) {
            assertTrue(ManureBlock.deposit(world.level, pos, pile));
            assertEquals(layers, layers(pos));
        }
        // Using a manure stack on the pile adds the fourth layer.
        world.use(pos, new ItemStack(HusbandryBlocks.MANURE.get(), 4));
        assertEquals(4, layers(pos));
        // At four layers the pile is full. deposit returns false, and a further use neither raises
        // the height nor starts a new pile on top.
        assertFalse(ManureBlock.deposit(world.level, pos, pile));
        world.use(pos, new ItemStack(HusbandryBlocks.MANURE.get(), 4));
        assertEquals(4, layers(pos));
        assertEquals(0, layers(pos.above()), "a pile is no floor");

        // Deposit fails at (12, 0, 0) for want of a floor. At the stone below the origin it also
        // fails, and the stone stays.
        assertFalse(ManureBlock.deposit(world.level, new BlockPos(12, 0, 0), pile), "no floor");
        assertFalse(ManureBlock.deposit(world.level, pos.below(), pile), "stone is not replaced");
        assertEquals(0, layers(pos.below()));
    }

    @Test
    void onlyTheScooperGetsOneItemPerLayer() {
        // The scooper returns one manure item per layer, 3 for 3, while a shovel breaks the pile
        // and gets nothing.
        assertEquals(new Yield(3, 0), scoop(new ItemStack(HusbandryItems.POOPER_SCOOPER.get()), 3, 1));
        assertEquals(new Yield(0, 0), scoop(new ItemStack(Items.IRON_SHOVEL), 4, 1));
    }

    @Test
    void compostingTurnsLayersIntoFertiliserByLevel() {
        // Level 7 gives 105%, so every layer converts.
        assertEquals(new Yield(0, 4), scoop(composting(7), 4, 1));
        // Level 2 gives 30% per layer: about 24 of 80 layers.
        Yield two = scoop(composting(2), 4, 20);
        assertEquals(80, two.manure() + two.fertiliser());
        // The range 12..38 out of 80 layers leaves a wide margin around the expected 24 for the
        // random rolls.
        assertTrue(two.fertiliser() >= 12 && two.fertiliser() <= 38);
    }

    private record Yield(int manure, int fertiliser) {}

    private ItemStack composting(int level) {
        ItemStack scooper = new ItemStack(HusbandryItems.POOPER_SCOOPER.get());
        // Looks up the composting enchantment holder in the level's registry and applies it at the
        // given level.
        scooper.enchant(world.level.registryAccess().registry(Registries.ENCHANTMENT).orElseThrow().getHolderOrThrow(ManureBlock.COMPOSTING), level);
        return scooper;
    }

    private Yield scoop(ItemStack tool, int layers, int piles) {
        world.player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        for (int i = 0; i < piles; i++) {
            // Lays eight piles per row in a grid starting at x = -4, z = -4. For example, pile 8
            // goes to (-4, 0, -3).
            BlockPos pos = new BlockPos(i % 8 - 4, 0, i / 8 - 4);
            world.place(pile.setValue(ManureBlock.LAYERS, layers), pos);
            // destroyBlock must succeed, or the pile was not broken and the yield means nothing.
            assertTrue(world.player.gameMode.destroyBlock(pos));
        }
        int manure = 0, fertiliser = 0;
        for (Entity e : world.level.getAllEntities())
            if (e instanceof ItemEntity drop && !drop.isRemoved()) {
                // Each counted drop is discarded so a later scoop in the same test does not count
                // it again, and the isRemoved check skips drops already discarded.
                drop.discard();
                ItemStack item = drop.getItem();
                manure += item.is(HusbandryBlocks.MANURE.get().asItem()) ? item.getCount() : 0;
                fertiliser += item.is(HusbandryItems.FERTILISER.get()) ? item.getCount() : 0;
            }
        return new Yield(manure, fertiliser);
    }
}
