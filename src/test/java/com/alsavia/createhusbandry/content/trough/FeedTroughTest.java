package com.alsavia.createhusbandry.content.trough;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/**
 * Tests a feed trough's single slot. It covers what a player's menu and an item handler can put
 * in, the feed quality reported for each kind of feed, saving and loading, and the static
 * findNearby lookup. The player opens the menu by using the block with an empty hand, then
 * shift-moves a stack from the main inventory into the trough with quickMoveStack.
 */
class FeedTroughTest {

    private static final BlockPos ORIGIN = BlockPos.ZERO;

    @Test
    void playerStocksTroughThatMachinesFind() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(6, 0, -6);
        FeedTroughBlockEntity trough = world.place(HusbandryBlocks.FEED_TROUGH.get(), pos);
        // Using the trough with an empty hand opens its menu as the player's containerMenu.
        world.use(pos, ItemStack.EMPTY);
        AbstractContainerMenu menu = world.player.containerMenu;
        // Menu slot 1 is the first slot of the player's main inventory, index 9.
        world.player.getInventory().setItem(9, new ItemStack(HusbandryItems.ENRICHED_FEED.get(), 3));
        // Shift-moving menu slot 1 sends all three feed into the trough's slot 0.
        menu.quickMoveStack(world.player, 1);

        assertEquals(3, trough.inventory().getStackInSlot(0).getCount());
        // The trough six blocks from the origin in both x and z is found once it holds feed.
        assertSame(trough, FeedTroughBlockEntity.findNearby(world.level, ORIGIN));
        // Enriched feed reports a quality of 1.5.
        assertEquals(1.5f, trough.feedQuality());
    }

    @Test
    void onlyFeedGoesInByHandOrAutomation() {
        TestWorld world = new TestWorld();
        FeedTroughBlockEntity trough = world.place(HusbandryBlocks.FEED_TROUGH.get(), ORIGIN);
        world.use(ORIGIN, ItemStack.EMPTY);
        world.player.getInventory().setItem(9, new ItemStack(Items.WHEAT, 5));
        world.player.containerMenu.quickMoveStack(world.player, 1);
        // The menu refuses the wheat, so all five stay in the player's inventory.
        assertEquals(5, world.player.getInventory().getItem(9).getCount());
        // Menu slot 0 is the trough's own slot, and it refuses wheat as well.
        assertFalse(world.player.containerMenu.slots.get(0).mayPlace(new ItemStack(Items.WHEAT)));

        IItemHandler automation = world.level.getCapability(Capabilities.ItemHandler.BLOCK, ORIGIN, Direction.UP);
        // The automation handler hands back all four wheat.
        assertEquals(4, automation.insertItem(0, new ItemStack(Items.WHEAT, 4), false).getCount());
        // An empty trough reports quality 0.
        assertEquals(0f, trough.feedQuality());
        for (ItemStack feed : new ItemStack[] {new ItemStack(HusbandryItems.FEED_PELLETS.get(), 2), new ItemStack(HusbandryItems.TINTED_FEED.get(), 2)}) {
            // Emptying the slot first means each feed is judged alone; pellets and tinted feed
            // both report 1.0.
            trough.inventory().extractItem(0, 64, false);
            assertEquals(0, automation.insertItem(0, feed, false).getCount());
            assertEquals(1.0f, trough.feedQuality());
        }
    }

    @Test
    void findNearbySkipsEmptyAndDistantTroughs() {
        TestWorld world = new TestWorld();
        world.place(HusbandryBlocks.FEED_TROUGH.get(), new BlockPos(1, 0, 0));
        FeedTroughBlockEntity far = world.place(HusbandryBlocks.FEED_TROUGH.get(), new BlockPos(-7, 0, 0));
        far.inventory().insertItem(0, new ItemStack(HusbandryItems.FEED_PELLETS.get()), false);
        // The trough at x 1 is empty and skipped, and the stocked one at x -7 is out of reach from
        // the origin.
        assertNull(FeedTroughBlockEntity.findNearby(world.level, ORIGIN));
        // From x -1 the stocked trough is six blocks away, which is in reach.
        assertSame(far, FeedTroughBlockEntity.findNearby(world.level, new BlockPos(-1, 0, 0)));
    }

    @Test
    void contentsSurviveSaveAndLoad() {
        TestWorld world = new TestWorld();
        FeedTroughBlockEntity trough = world.place(HusbandryBlocks.FEED_TROUGH.get(), ORIGIN);
        trough.inventory().insertItem(0, new ItemStack(HusbandryItems.ENRICHED_FEED.get(), 7), false);

        TestWorld other = new TestWorld();
        FeedTroughBlockEntity loaded = other.place(HusbandryBlocks.FEED_TROUGH.get(), ORIGIN);
        // The tag saved in one world is loaded into a trough in a second world, keeping the item
        // and its count of 7.
        loaded.loadWithComponents(trough.saveWithoutMetadata(world.level.registryAccess()), other.level.registryAccess());
        ItemStack stack = loaded.inventory().getStackInSlot(0);
        assertEquals(HusbandryItems.ENRICHED_FEED.get(), stack.getItem());
        assertEquals(7, stack.getCount());
    }
}
