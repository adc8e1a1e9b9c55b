/*
 * Drives the breeding pen and sprinkler screens as a player would, clicking and scrolling widgets
 * picked by their index among the screen's children, then checks the server block entity and the
 * text and bars in a newly rendered frame. Raw button ids sent through the client game mode show
 * that ids no widget sends leave the settings unchanged.
 */
package com.alsavia.createhusbandry.content.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.breeding.BreedingPenBlockEntity;
import com.alsavia.createhusbandry.content.breeding.BreedingPenMenu;
import com.alsavia.createhusbandry.content.breeding.BreedingStatus;
import com.alsavia.createhusbandry.content.breeding.BreedingTarget;
import com.alsavia.createhusbandry.content.eartag.TagFilter;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerBlockEntity;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerMenu;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryFluidTypes;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

/** The breeding pen's buttons and the sprinkler's area input, from the screen to the server and back. */
class MenuButtonsTest {

    private static final BlockPos AT = new BlockPos(2, 0, 0);

    private final TestWorld world = new TestWorld();
    private final Minecraft mc = world.client();

    /**
     * Renders a new frame on each call, so the text follows the latest synced state.
     */
    private List<String> drawnText() {
        return mc.renderFrame(0).strings.stream().map(GuiGraphics.Text::text).toList();
    }

    /**
     * Left-clicks one pixel inside the widget's top-left corner; the index follows the order of
     * the screen's children.
     */
    private void click(int widget) {
        AbstractWidget w = mc.screen.children().get(widget);
        mc.screen.mouseClicked(w.getX() + 1, w.getY() + 1, 0);
    }

    /**
     * Scrolls over child 0, the sprinkler's area input in the test that scrolls.
     */
    private void scroll(double by) {
        AbstractWidget w = mc.screen.children().get(0);
        mc.screen.mouseScrolled(w.getX() + 1, w.getY() + 1, 0, by);
    }

    @Test
    void breedingPenShowsItsHerdAndItsButtonsChangeTheServersSettings() {
        BreedingPenBlockEntity pen = world.place(HusbandryBlocks.BREEDING_PEN.get(), AT);
        // Three cows and one pig are nearby, and the herd line later counts only the 3 cows
        // against a limit of 12.
        for (int i = 0; i < 3; i++)
            world.spawn(EntityType.COW, 2 + i, 0, 2);
        world.spawn(EntityType.PIG, 3, 0, -2);
        world.use(AT, ItemStack.EMPTY);
        // Before the pen gets a speed, the screen says No rotation.
        assertTrue(drawnText().contains("No rotation"));
        // Speed 32 and one tick make the status RUNNING with some progress.
        pen.setSpeed(32);
        world.tick(1);
        BreedingPenMenu menu = (BreedingPenMenu) mc.player.containerMenu;
        assertEquals(BreedingStatus.RUNNING, menu.status());
        assertTrue(pen.progressPercent() > 0);
        assertTrue(drawnText().containsAll(List.of("Breeding Pen", "Target: Cows", "Tag: Any", "Herd: 3 / 12",
                "Progress: " + pen.progressPercent() + "%")), drawnText().toString());

        // Buttons: < > of the target, < > of the tag filter, - + of the limit.
        click(0);
        // The previous-target button wraps from Cows round to Goats, and the previous tag filter
        // goes from Any to Untagged; no goats are near, so the herd reads 0.
        click(2);
        assertEquals(BreedingTarget.GOAT, pen.target());
        assertEquals(TagFilter.NONE, pen.tagFilter());
        assertTrue(drawnText().containsAll(List.of("Target: Goats", "Tag: Untagged", "Herd: 0 / 12")), drawnText().toString());
        // Past the last target the next one is the first again.
        click(1);
        // Next from Goats gives Cows, so Goats is the last target and Cows the first.
        assertEquals(BreedingTarget.COW, pen.target());
        world.player.setShiftKeyDown(true);
        // A shift-click on + raises the limit from 12 to 17, a step of 5.
        click(5);
        assertEquals(17, pen.limit());
        // Ten more steps of 5 would go past MAX_LIMIT, so the limit stops there; thirteen
        // shift-clicks on - likewise stop at MIN_LIMIT.
        for (int i = 0; i < 10; i++)
            click(5);
        assertEquals(BreedingPenBlockEntity.MAX_LIMIT, menu.limit());
        for (int i = 0; i < 13; i++)
            click(4);
        assertEquals(BreedingPenBlockEntity.MIN_LIMIT, menu.limit());
        world.player.setShiftKeyDown(false);
        // A plain click on + adds 1: MIN_LIMIT + 1 = 3.
        click(5);
        assertEquals(3, menu.limit());

        // Ids 6 and -1 match none of the six buttons and change nothing.
        for (int id : new int[] {6, -1})
            mc.gameMode.handleInventoryButtonClick(menu.containerId, id);
        assertEquals(List.of(BreedingTarget.COW, TagFilter.NONE, 3), List.of(pen.target(), pen.tagFilter(), pen.limit()));
    }

    @Test
    void sprinklerScreenDrawsItsSlurryTankAndTheAreaInputSetsTheServersArea() {
        SprinklerBlockEntity sprinkler = world.place(HusbandryBlocks.SPRINKLER.get(), AT);
        world.use(AT, ItemStack.EMPTY);
        SprinklerMenu menu = (SprinklerMenu) mc.player.containerMenu;
        GuiGraphics g = mc.renderFrame(0);
        GuiGraphics.Blit bg = g.blits.get(0);
        // The tank bar is 14 wide and 46 high at window (141, 20); an empty tank draws nothing there.
        int x = bg.x() + 141, bottom = bg.y() + 66;
        // bottom is the top at window y 20 plus the 46-pixel height; no fill starts at the bar's x
        // while the tank is empty.
        assertTrue(g.fills.stream().noneMatch(f -> f.x1() == x), g.fills.toString());
        assertTrue(drawnText().containsAll(List.of("Sprinkler", "Slurry: 0 / 1000 mB", "4 x 4", "No rotation")));

        // 1 mB of 1000 gives 46 / 1000 of a pixel, yet a one-pixel row is drawn at the bottom.
        sprinkler.tank().fill(new FluidStack(HusbandryFluidTypes.SLURRY.get().getSource(), 1), FluidAction.EXECUTE);
        world.tick(1);
        assertTrue(mc.renderFrame(0).fills.contains(new GuiGraphics.Fill(x, bottom - 1, x + 14, bottom, 0xFF58602E)));
        // A tank saved with more than it holds now draws a full bar, not one past its top.
        CompoundTag saved = sprinkler.saveWithoutMetadata(world.level.registryAccess());
        // The saved amount is raised to 1500 and loaded back into the block entity.
        saved.getCompound("Tank").getCompound("Fluid").putInt("amount", 1500);
        sprinkler.loadWithComponents(saved, world.level.registryAccess());
        world.tick(1);
        // The menu syncs the raw 1500, while the bar is held to its 46 pixels.
        assertEquals(1500, menu.slurry());
        assertTrue(mc.renderFrame(0).fills.contains(new GuiGraphics.Fill(x, bottom - 46, x + 14, bottom, 0xFF58602E)));

        // The area input reaches 6 and no further, also once reopened; each change travels as a button id.
        for (int i = 0; i < 3; i++)
            scroll(1);
        // The area starts at 4, and three scrolls up stop at 6; after reopening, one more scroll
        // up keeps 6 and one down gives 5.
        world.use(AT, ItemStack.EMPTY);
        menu = (SprinklerMenu) mc.player.containerMenu;
        scroll(1);
        assertEquals(6, sprinkler.area());
        scroll(-1);
        assertEquals(5, sprinkler.area());
        // Neither raw id moves the area from 5.
        for (int id : new int[] {7, 1})
            mc.gameMode.handleInventoryButtonClick(menu.containerId, id);
        assertEquals(5, sprinkler.area());
        // With a speed set, the screen shows a cost of 50 mB for the 25 blocks of a 5 x 5 area and
        // that it is spraying.
        sprinkler.setSpeed(32);
        assertTrue(drawnText().containsAll(List.of("5 x 5", "Cost: 50 mB per spray", "Spraying 5 x 5")), drawnText().toString());
    }
}
