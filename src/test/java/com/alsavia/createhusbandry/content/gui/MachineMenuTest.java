/*
 * Checks the machine menus through a TestWorld with a client attached. Using each machine with an
 * empty hand opens a HusbandryMenu on the server and a separate one on the client, both bound to
 * the same block entity and shown by a matching screen, while a wrench opens nothing. Other tests
 * cover slot order, shift-click routing, closing by distance or breaking, the tannery's synced
 * progress and water, and where the milking stall and tannery screens draw text, background and
 * bars, read back from the GuiGraphics of a rendered frame.
 */
package com.alsavia.createhusbandry.content.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.tannery.TanneryRackBlockEntity;
import com.alsavia.createhusbandry.content.tannery.TanneryRackMenu;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.simibubi.create.AllItems;
import com.tterrag.registrate.util.entry.BlockEntry;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

/** Opening the machines' menus from their blocks, their slots, and what their screens draw. */
class MachineMenuTest {

    /**
     * Each machine is placed in turn at the same AT in one world and its menu checked.
     */
    private static final List<BlockEntry<?>> MACHINES = List.of(HusbandryBlocks.FEED_TROUGH, HusbandryBlocks.MILKING_STALL,
            HusbandryBlocks.CHURN, HusbandryBlocks.TANNERY_RACK, HusbandryBlocks.REDSTONE_REPLANTER, HusbandryBlocks.ROOST,
            HusbandryBlocks.SHEARING_STATION, HusbandryBlocks.SPINNING_WHEEL, HusbandryBlocks.BAITING_POST,
            HusbandryBlocks.BREEDING_PEN, HusbandryBlocks.BUTCHERING_TABLE, HusbandryBlocks.SPRINKLER);
    private static final BlockPos AT = new BlockPos(2, 0, 0);

    private final TestWorld world = new TestWorld();
    /**
     * The client lets the tests see the client-side menu, the player's screen and rendered frames.
     */
    private final Minecraft mc = world.client();

    @Test
    void usingAMachineOpensItsMenuOnBothSidesAndItsScreen() {
        for (BlockEntry<?> machine : MACHINES) {
            BlockEntity be = world.place(machine.get(), AT);
            // A wrench use must not open the menu; each message names the machine that failed.
            world.use(AT, AllItems.WRENCH.asStack());
            assertFalse(world.player.containerMenu instanceof HusbandryMenu, machine.getId() + " opened for the wrench");

            world.use(AT, ItemStack.EMPTY);
            // Server and client menus are distinct objects of the same type, yet both hold the
            // very block entity the place call returned.
            HusbandryMenu<?> server = (HusbandryMenu<?>) world.player.containerMenu;
            HusbandryMenu<?> client = (HusbandryMenu<?>) mc.player.containerMenu;
            assertSame(be, server.contentHolder);
            assertNotSame(server, client);
            assertSame(be, client.contentHolder, machine.getId() + " client menu lost its block entity");
            assertSame(server.getType(), client.getType());
            assertSame(client, ((MenuAccess<?>) mc.screen).getMenu());
            assertEquals(machine.get().getName().getString(), mc.screen.getTitle().getString());

            // The machine's own slots first, then the player's 36 (main rows, then the hotbar).
            int own = client.machineSlotCount();
            // With own machine slots, indexes 0 to own - 1 are the machine's and own to own + 35
            // belong to the player's inventory.
            assertEquals(own + 36, client.slots.size(), machine.getId().toString());
            // For every index the slot's container is the player's inventory exactly when the
            // index is at least own.
            for (int i = 0; i < client.slots.size(); i++)
                assertEquals(i >= own, client.slots.get(i).container == mc.player.getInventory(), machine.getId() + " slot " + i);
            // Closing before the next machine means the next use starts with no menu open.
            world.player.closeContainer();
        }
    }

    @Test
    void milkingStallScreenDrawsNoLineOverAnother() {
        world.place(HusbandryBlocks.MILKING_STALL.get(), AT);
        world.spawn(EntityType.COW, 4.5, 0, 2.5);
        world.place(HusbandryBlocks.MANURE.get(), new BlockPos(4, 0, -2));
        // One tick lets the stall see the cow and the manure placed near it, so the screen can
        // report Filth: 1.
        world.tick(1);
        world.use(AT, ItemStack.EMPTY);
        List<GuiGraphics.Text> text = mc.renderFrame(0).strings;
        // Every ordered pair of distinct strings (compared by reference) must not cross both
        // vertically and in their x spans, with widths taken from the client font.
        assertTrue(text.stream().anyMatch(t -> t.text().equals("Filth: 1")), text.toString());
        // A line of text is 9 pixels high.
        for (GuiGraphics.Text a : text)
            for (GuiGraphics.Text b : text)
                assertFalse(a != b && Math.abs(a.y() - b.y()) < 9 && a.x() < b.x() + mc.font.width(b.text())
                        && b.x() < a.x() + mc.font.width(a.text()), a + " overlaps " + b);
    }

    @Test
    void menuClosesOnceThePlayerIsOverEightBlocksAwayOrTheBlockIsBroken() {
        world.place(HusbandryBlocks.CHURN.get(), AT);
        world.use(AT, ItemStack.EMPTY);
        // The distance is measured to the block's centre (2.5, 0.5, 0.5): exactly 8 blocks still reaches.
        world.player.setPos(2.5, 0.5, 8.5);
        // From (2.5, 0.5, 8.5) the centre is exactly 8.0 away and the menu stays; at 8.6 it is 8.1
        // away and one tick closes both the server menu and the client screen.
        world.tick(1);
        assertInstanceOf(HusbandryMenu.class, world.player.containerMenu);
        world.player.setPos(2.5, 0.5, 8.6);
        world.tick(1);
        assertNull(world.player.containerMenu);
        assertNull(mc.screen);

        // Back near the block, the menu is reopened and the block broken; one tick closes the menu
        // on both sides.
        world.player.setPos(0.5, 0, 0.5);
        world.use(AT, ItemStack.EMPTY);
        world.player.gameMode.destroyBlock(AT);
        world.tick(1);
        assertNull(world.player.containerMenu);
        assertNull(mc.player.containerMenu);
    }

    @Test
    void shiftClickMovesStacksOnlyIntoSlotsThatAcceptThem() {
        Inventory inv = world.player.getInventory();
        // Slots 9 to 11 start the main rows: 5 wheat and two stacks of 40 pellets.
        inv.setItem(9, new ItemStack(Items.WHEAT, 5));
        inv.setItem(10, new ItemStack(HusbandryItems.FEED_PELLETS.get(), 40));
        inv.setItem(11, new ItemStack(HusbandryItems.FEED_PELLETS.get(), 40));
        FeedTroughBlockEntity trough = world.place(HusbandryBlocks.FEED_TROUGH.get(), AT);
        world.use(AT, ItemStack.EMPTY);
        AbstractContainerMenu menu = world.player.containerMenu;
        // Player slot i of the main rows sits at machine slots + i - 9.
        for (int slot = 1; slot <= 3; slot++)
            menu.clicked(slot, 0, ClickType.QUICK_MOVE, world.player);
        // With one trough slot, menu slots 1 to 3 are inventory slots 9 to 11: wheat stays, the
        // first 40 pellets go in, then 24 of the second stack fill the slot to 64, leaving 16.
        assertEquals(5, inv.getItem(9).getCount(), "wheat is no feed");
        assertEquals(64, trough.inventory().getStackInSlot(0).getCount());
        assertEquals(16, inv.getItem(11).getCount());

        // Shift-clicking trough slot 0 sends all 64 back, so the player again holds 16 + 64 = 80
        // pellets.
        menu.clicked(0, 0, ClickType.QUICK_MOVE, world.player);
        assertTrue(trough.inventory().getStackInSlot(0).isEmpty());
        assertEquals(80, inv.items.stream().filter(s -> s.is(HusbandryItems.FEED_PELLETS.get())).mapToInt(ItemStack::getCount).sum());

        BlockPos rackPos = new BlockPos(-2, 0, 0);
        TanneryRackBlockEntity rack = world.place(HusbandryBlocks.TANNERY_RACK.get(), rackPos);
        inv.setItem(12, new ItemStack(HusbandryItems.RAW_HIDE.get(), 3));
        inv.setItem(13, new ItemStack(HusbandryItems.TANNED_LEATHER.get(), 2));
        world.use(rackPos, ItemStack.EMPTY);
        menu = world.player.containerMenu;
        // The rack has two machine slots, input then output, so inventory slots 12 and 13 are menu
        // slots 2 + 3 and 2 + 4.
        menu.clicked(2 + 3, 0, ClickType.QUICK_MOVE, world.player);
        menu.clicked(2 + 4, 0, ClickType.QUICK_MOVE, world.player);
        assertEquals(3, rack.input().getStackInSlot(0).getCount());
        assertTrue(rack.output().getStackInSlot(0).isEmpty(), "the output takes nothing in");
        // Tanned leather goes into neither slot and stays in the inventory.
        assertEquals(2, inv.getItem(13).getCount());
    }

    @Test
    void tanneryMenuSyncsProgressAndWaterAndItsScreenDrawsThem() {
        TanneryRackBlockEntity rack = world.place(HusbandryBlocks.TANNERY_RACK.get(), AT);
        // 500 mB of water and two hides go in before the menu opens.
        rack.tank().fill(new FluidStack(Fluids.WATER, 500), FluidAction.EXECUTE);
        rack.input().setStackInSlot(0, new ItemStack(HusbandryItems.RAW_HIDE.get(), 2));
        world.use(AT, ItemStack.EMPTY);
        // After 100 ticks the client menu shows 25% progress and no water used yet.
        world.tick(100);
        TanneryRackMenu client = (TanneryRackMenu) mc.player.containerMenu;
        assertEquals(25, client.progressPercent());
        assertEquals(500, client.water());

        GuiGraphics g = mc.renderFrame(0);
        GuiGraphics.Blit bg = g.blits.get(0);
        // The background covers the centred window: 76 machine + 4 gap + 90 player = 170 high.
        assertEquals(new GuiGraphics.Blit(CreateHusbandry.id("textures/gui/tannery_rack.png"), (mc.getWindow().getGuiScaledWidth() - 176) / 2,
                (mc.getWindow().getGuiScaledHeight() - 170) / 2, 0, 0, 176, 170), bg);
        // The background is 176 wide and centred on the scaled window width as well as height.
        List<String> text = g.strings.stream().map(GuiGraphics.Text::text).toList();
        assertTrue(text.containsAll(List.of("Tannery Rack", "Progress: 25%")), text.toString());
        // A 38-pixel bar half full: 19 pixels up from its bottom at window y 59.
        assertTrue(g.fills.contains(new GuiGraphics.Fill(bg.x() + 81, bg.y() + 40, bg.x() + 95, bg.y() + 59, 0xFF3F76E4)), g.fills.toString());

        // After 400 ticks in all a hide is tanned; shift-clicking slot 1, the output, moves the
        // leather into the inventory.
        world.tick(300);
        world.player.containerMenu.clicked(1, 0, ClickType.QUICK_MOVE, world.player);
        assertTrue(rack.output().getStackInSlot(0).isEmpty());
        assertTrue(world.player.getInventory().items.stream().anyMatch(s -> s.is(HusbandryItems.TANNED_LEATHER.get())));
        // The client now shows 100 mB used: 500 - 100 = 400.
        assertEquals(400, client.water());
        assertEquals(0, client.progressPercent());
    }
}
