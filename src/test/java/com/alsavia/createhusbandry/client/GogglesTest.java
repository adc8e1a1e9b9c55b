/*
 * Checks the text that goggles show, in two ways. The tooltip lines that each machine's block
 * entity gives are joined into one string, and the overlay frames drawn on the client are compared
 * while the client player looks at cows, crops or blocks. Each test builds its own TestWorld,
 * places blocks, spawns animals and ticks. It then compares the joined lines with exact text, so
 * any wording change in a tooltip must be made here too.
 */
package com.alsavia.createhusbandry.client;

import static com.alsavia.createhusbandry.registry.HusbandryBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.breeding.BreedingPenBlockEntity;
import com.alsavia.createhusbandry.content.butchering.ButcheringTableBlockEntity;
import com.alsavia.createhusbandry.content.churn.ChurnBlockEntity;
import com.alsavia.createhusbandry.content.eartag.EarTags;
import com.alsavia.createhusbandry.content.lure.BaitingPostBlockEntity;
import com.alsavia.createhusbandry.content.manure.ManureBlock;
import com.alsavia.createhusbandry.content.milking.MilkingStallBlockEntity;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerBlockEntity;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryAttachments;
import com.simibubi.create.AllItems;
import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

class GogglesTest {

    /**
     * Joins the tooltip lines with "|" after trimming each one, so indentation drops out of the
     * comparison.
     */
    static String lines(Object be) {
        List<Component> tooltip = new ArrayList<>();
        // The tooltip method must report that it added something; a false return fails here before
        // any text is compared.
        assertTrue(((IHaveGoggleInformation) be).addToGoggleTooltip(tooltip, false));
        return String.join("|", tooltip.stream().map(c -> c.getString().trim()).toList());
    }

    @Test
    void stallChurnAndPenLinesFollowTheirState() {
        TestWorld world = new TestWorld();
        MilkingStallBlockEntity stall = world.place(MILKING_STALL.get(), BlockPos.ZERO);
        // One tick lets the stall run its first update before it is read. With no cows around, it
        // reads Cramped and a herd of 0.
        world.tick(1);
        assertEquals("Comfort: Cramped|Herd: 0|Milk: 0 / 2000 mB", lines(stall));

        world.spawn(EntityType.COW, 2.5, 0, 2.5);
        world.spawn(EntityType.COW, -2.5, 0, 2.5);
        // A three-layer manure block is what the Filth: 3 line below counts.
        world.place(MANURE.get().defaultBlockState().setValue(ManureBlock.LAYERS, 3), new BlockPos(3, 0, -3));
        stall.tank().fill(new FluidStack(NeoForgeMod.MILK.get(), 250), FluidAction.EXECUTE);
        // A speed is set so the stall runs, which also adds Create's kinetic line at the start of
        // the tooltip.
        stall.setSpeed(16);
        // Waiting a full survey interval lets the stall count the two cows and the manure, so
        // Comfort moves from Cramped to Poor.
        world.tick(MilkingStallBlockEntity.SURVEY_INTERVAL);
        // Create's own kinetic line comes before the stall's lines.
        assertTrue(lines(stall).endsWith("|Comfort: Poor|Filth: 3|Herd: 2|Milk: 250 / 2000 mB"), lines(stall));

        ChurnBlockEntity churn = world.place(CHURN.get(), new BlockPos(0, 0, 8));
        world.tick(1);
        assertEquals("Milk: 0 / 1000 mB|No milk or cow", lines(churn));
        world.spawn(EntityType.COW, 1.5, 0, 8.5);
        // The cow stands beside the churn, and a cow-check interval passes before the status reads
        // Churning from a cow.
        world.tick(ChurnBlockEntity.COW_CHECK_INTERVAL);
        assertEquals("Milk: 0 / 1000 mB|Churning from a cow", lines(churn));
        // Once the tank holds milk, the status reads piped milk even though the cow is still
        // there, so piped milk takes precedence.
        churn.tank().fill(new FluidStack(NeoForgeMod.MILK.get(), 300), FluidAction.EXECUTE);
        assertEquals("Milk: 300 / 1000 mB|Churning piped milk", lines(churn));

        BreedingPenBlockEntity pen = world.place(BREEDING_PEN.get(), new BlockPos(6, 0, 6));
        world.tick(1);
        // The "any" filter adds no tag line.
        assertEquals("Target: Cows|Herd: 2 / " + pen.limit() + "|Babies: 0|Status: No pair to breed", lines(pen));
        // Tracing the filter: one step forward from "any" gives White; stepping back twice from
        // White passes "any" and lands on "untagged only".
        pen.cycleTagFilter(true);
        pen.cycleTarget(true);
        assertTrue(lines(pen).startsWith("Target: Sheep|Tag: White|Herd: 0 /"));
        pen.cycleTagFilter(false);
        pen.cycleTagFilter(false);
        assertTrue(lines(pen).startsWith("Target: Sheep|Tag: untagged only|Herd"));
    }

    @Test
    void tableTroughAndPostShowTheirStock() {
        TestWorld world = new TestWorld();
        ButcheringTableBlockEntity table = world.place(BUTCHERING_TABLE.get(), BlockPos.ZERO);
        world.tick(1);
        assertEquals("No axe|Experience: 0 / 4000 mB|Status: No axe", lines(table));
        table.inventory().setStackInSlot(ButcheringTableBlockEntity.AXE_SLOT, new ItemStack(Items.IRON_AXE));
        world.tick(1);
        // An iron axe reads 250 of 250, which is its full durability. The status moves to No
        // rotation because no speed was given.
        assertEquals("Axe: 250 / 250|Wear: 5 per animal|Experience: 0 / 4000 mB|Status: No rotation", lines(table));

        FeedTroughBlockEntity trough = world.place(FEED_TROUGH.get(), new BlockPos(3, 0, 0));
        // No tick is needed here because the trough's lines come straight from its inventory.
        assertEquals("Feed Trough|Empty", lines(trough));
        trough.inventory().setStackInSlot(0, new ItemStack(Items.WHEAT, 12));
        assertEquals("Feed Trough|Wheat x12", lines(trough));

        BaitingPostBlockEntity post = world.place(BAITING_POST.get(), new BlockPos(-3, 0, 0));
        assertEquals("No bait", lines(post));
        post.inventory().setStackInSlot(0, new ItemStack(Items.WHEAT));
        assertEquals("Bait: Wheat|Range: " + post.range() + " blocks|Lured: 0", lines(post));
    }

    @Test
    void everyOtherMachineGivesItsOwnResolvedLines() {
        TestWorld world = new TestWorld();
        assertEquals("Growth rate: 2.0x", lines(world.place(SOIL_PLANTER.get(), new BlockPos(0, 0, 4))));
        Map<Block, String> expected = Map.of(REDSTONE_REPLANTER.get(), "Redstone Replanter|No seeds",
                SOIL.get(), "Nights: 0 / 1",
                ROOST.get(), "Chickens: 0 / 1|Bedding: 0 / 9|Cushions: 0 / 3|Lays every 60.0 s",
                SPRINKLER.get(), "Area: 4 x 4|Slurry: 0 / 1000 mB|Cost: 32 mB per spray",
                SPINNING_WHEEL.get(), "Fleece: 0|Status: No fleece",
                SHEARING_STATION.get(), "Comfort: Cramped|Flock: 0|Fleece stored: 0|Status: No sheep in reach",
                TANNERY_RACK.get(), "Tannery Rack|Water: 0 / 1000 mB");
        // Each block is placed two blocks apart along x, at x = -6, -4 and so on up to 6. Map.of
        // gives no fixed order, so each assertion stands on its own.
        int x = -8;
        for (Map.Entry<Block, String> e : expected.entrySet()) {
            Object be = world.place(e.getKey(), new BlockPos(x += 2, 0, 0));
            world.tick(1);
            assertEquals(e.getValue(), lines(be));
        }
    }

    /**
     * Puts Create's goggles on the client player's head and makes sure the GUI is shown, since the
     * overlay needs both.
     */
    static Minecraft goggled(TestWorld world) {
        Minecraft mc = world.client();
        mc.options.hideGui = false;
        mc.player.setItemSlot(EquipmentSlot.HEAD, AllItems.GOGGLES.asStack());
        return mc;
    }

    /**
     * The hit location is left at zero, and the block position alone decides which overlay is
     * drawn.
     */
    static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false);
    }

    /**
     * Renders one frame at partial tick 0 and joins the trimmed strings it drew, in drawing order.
     */
    static String frame(Minecraft mc) {
        return String.join("|", mc.renderFrame(0).strings.stream().map(t -> t.text().trim()).toList());
    }

    @Test
    void goggledLookAtCowShowsTagAndManureByItsRules() {
        TestWorld world = new TestWorld();
        Minecraft mc = goggled(world);
        Cow cow = world.spawn(EntityType.COW, 2, 0, 0);
        EarTags.set(cow, DyeColor.RED.getTextureDiffuseColor());
        mc.hitResult = new EntityHitResult(cow);
        // With no MANURE_DUE data set on the cow, the due time reads unknown.
        assertEquals("Ear Tag|Colour: Red|Manure|Due: unknown", frame(mc));
        // 2450 ticks at 20 per second is 122.5 s, which shows as 2:02, so leftover seconds are
        // dropped.
        cow.setData(HusbandryAttachments.MANURE_DUE.get(), world.level.getGameTime() + 2450);
        GuiGraphics graphics = mc.renderFrame(0);
        // The fourth string is the due line, after Ear Tag, Colour and Manure.
        assertEquals("Due in 2:02", graphics.strings.get(3).text().trim());
        assertEquals(AllItems.GOGGLES.get(), graphics.items.get(0).stack().getItem());

        // A colour no dye has reads "custom"; a baby has no manure section.
        EarTags.set(cow, 0x123456);
        cow.setBaby(true);
        assertEquals("Ear Tag|Colour: custom", frame(mc));
        // Hiding the GUI, taking the goggles off, or looking at the plain stone floor each leave
        // the frame empty.
        mc.options.hideGui = true;
        assertEquals("", frame(mc));
        mc.options.hideGui = false;
        mc.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertEquals("", frame(mc));
        mc.player.setItemSlot(EquipmentSlot.HEAD, AllItems.GOGGLES.asStack());
        mc.hitResult = hit(new BlockPos(0, -1, 0));
        assertEquals("", frame(mc));
    }

    @Test
    void cropShowsTheNearestSprinklerCoveringIt() {
        TestWorld world = new TestWorld();
        Minecraft mc = goggled(world);
        for (BlockPos crop : new BlockPos[] {new BlockPos(1, 0, 0), new BlockPos(7, 0, 7)}) {
            world.place(Blocks.FARMLAND, crop.below());
            world.place(Blocks.WHEAT, crop);
        }
        // The farther sprinkler is met first in the search, so only a nearest-wins rule shows the other.
        world.<SprinklerBlockEntity>place(SPRINKLER.get(), new BlockPos(-1, 1, 0)).setArea(5);
        mc.hitResult = hit(new BlockPos(1, 0, 0));
        assertEquals("Sprinkler Coverage|Sprayed by the sprinkler at -1, 1, 0", frame(mc));
        // This second sprinkler, placed just above the crop with its default area, is closer, so
        // the crop now reports it.
        world.place(SPRINKLER.get(), new BlockPos(1, 2, 0));
        assertEquals("Sprinkler Coverage|Sprayed by the sprinkler at 1, 2, 0", frame(mc));
        // The far crop at 7, 0, 7 is covered by neither sprinkler, so nothing is drawn for it.
        mc.hitResult = hit(new BlockPos(7, 0, 7));
        assertEquals("", frame(mc));
    }
}
