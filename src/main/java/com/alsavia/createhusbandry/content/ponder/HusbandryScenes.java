/*
 * Builds the Ponder tutorial scenes for the husbandry machines, with one public static method per
 * scene that receives the SceneBuilder and SceneBuildingUtil Ponder passes in. Most methods follow
 * the same order: set the scene id and title, lay a 5x5 base plate, reveal the floor layer and
 * then the featured block, and then alternate overlay captions with idle pauses before
 * markAsFinished. The BlockPos constants name cells of the scene structure by the role they play,
 * and the private wheat helper supplies crop states for the growth animations. All state lives in
 * the builder; the class holds nothing that changes.
 */
package com.alsavia.createhusbandry.content.ponder;

import com.alsavia.createhusbandry.registry.HusbandryItems;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;

/**
 * Holds only static members and is never instantiated in this file; each public method is
 * self-contained and shares only the constants and the wheat helper.
 */
public class HusbandryScenes {

    /**
     * Cells for the trough-and-machine scenes. On the 5x5 plate x and z run from 0 to 4, so
     * (2,1,2) is the middle of the floor one block above layer 0; TROUGH is two cells east of it
     * and SHAFT_SIDE one cell west.
     */
    private static final BlockPos CENTRE = new BlockPos(2, 1, 2);
    private static final BlockPos TROUGH = new BlockPos(4, 1, 2);
    private static final BlockPos SHAFT_SIDE = new BlockPos(1, 1, 2);
    /**
     * One block straight above CENTRE, where churn drops a vertical drive shaft onto the machine.
     */
    private static final BlockPos SHAFT_TOP = new BlockPos(2, 2, 2);

    /**
     * Many constants below repeat the coordinates of CENTRE or SHAFT_SIDE. They are separate names
     * so each scene reads by role, and changing one moves only the scenes that use that name.
     */
    private static final BlockPos PLANTER = new BlockPos(2, 1, 2);
    private static final BlockPos CROP_ABOVE = new BlockPos(2, 2, 2);

    /**
     * Three soil blocks in a row along x, read west to east as raw, partly changed and finished.
     */
    private static final BlockPos RAW_SOIL = new BlockPos(1, 1, 2);
    private static final BlockPos PART_SOIL = new BlockPos(2, 1, 2);
    private static final BlockPos DONE_SOIL = new BlockPos(3, 1, 2);

    /**
     * Lever and replanter take the two westmost cells of row z 2, so one fromTo selection between
     * them covers exactly the two blocks whose power is toggled.
     */
    private static final BlockPos LEVER = new BlockPos(0, 1, 2);
    private static final BlockPos REPLANTER = new BlockPos(1, 1, 2);
    private static final BlockPos CROP = new BlockPos(2, 1, 2);

    /**
     * The roost sits one block above the bedding, so revealing layer 1 later fills in the bedding
     * under it.
     */
    private static final BlockPos ROOST = new BlockPos(2, 2, 2);
    private static final BlockPos BEDDING = new BlockPos(2, 1, 2);

    /**
     * MACHINE is shared by the breeding pen, butchering table and axe scenes. The sprinkler stands
     * on its pipe, and its shaft sits one cell west at the sprinkler's height.
     */
    private static final BlockPos WOOL_MACHINE = new BlockPos(2, 1, 2);
    private static final BlockPos MACHINE = new BlockPos(2, 1, 2);
    private static final BlockPos SPRINKLER = new BlockPos(2, 2, 2);
    private static final BlockPos SPRINKLER_PIPE = new BlockPos(2, 1, 2);
    private static final BlockPos SPRINKLER_SHAFT = new BlockPos(1, 2, 2);

    /**
     * Muck patches at x 1, 2 and 3 with the collector at x 0, so moving the collector four blocks
     * along x carries it over all three and stops it at x 4, still on the plate.
     */
    private static final BlockPos MUCK_NEAR = new BlockPos(1, 1, 2);
    private static final BlockPos MUCK_MID = new BlockPos(2, 1, 2);
    private static final BlockPos MUCK_FAR = new BlockPos(3, 1, 2);
    private static final BlockPos COLLECTOR = new BlockPos(0, 1, 2);

    /**
     * Same centre cell, named for the cushion scene.
     */
    private static final BlockPos CUSHION = new BlockPos(2, 1, 2);

    /**
     * Shortest scene: floor, trough, then three captions. Each caption lasts ten ticks less than
     * the idle after it, for example showText(80) then idle(90), so one caption has faded before
     * the next appears.
     */
    public static void feedTrough(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("feed_trough", "Feeding your livestock");
        // A plate starting at x 0, z 0 and 5 blocks wide, matching the 0 to 4 range every constant
        // here keeps to.
        scene.configureBasePlate(0, 0, 5);
        // Layer 0 is the floor; showing it first, rising upward, gives the blocks revealed later
        // something to land on.
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        // Direction.DOWN makes the trough drop onto the floor revealed ten ticks earlier.
        scene.world().showSection(util.select().position(CENTRE), Direction.DOWN);
        scene.idle(20);

        // attachKeyFrame marks this caption as a point the viewer can jump to on the timeline;
        // captions without it play as continuations of the last key frame.
        scene.overlay().showText(80)
                .text("The Feed Trough holds feed for the pen around it")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE))
                .attachKeyFrame();
        scene.idle(90);

        scene.overlay().showText(90)
                .text("Machines within 6 blocks draw from it as they work")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE));
        scene.idle(100);

        scene.overlay().showText(90)
                .text("An empty trough stops production entirely - feed is the input to everything else")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE));
        scene.idle(100);

        // Closes the scene; every method in this class ends with this call.
        scene.markAsFinished();
    }

    /**
     * Introduces the stall, then reveals its two requirements one at a time, the shaft from the
     * west and then the trough to the east, each followed by a caption pointing at the block just
     * shown.
     */
    public static void milkingStall(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("milking_stall", "Automating milk");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(CENTRE), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(80)
                .text("The Milking Stall collects milk from cows nearby")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE))
                .attachKeyFrame();
        scene.idle(90);

        // Direction.EAST is the direction the shaft slides as it appears, so it comes in from the
        // west edge toward the stall at CENTRE.
        scene.world().showSection(util.select().position(SHAFT_SIDE), Direction.EAST);
        scene.idle(15);

        scene.overlay().showText(80)
                .text("It needs Rotational Force to run")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(SHAFT_SIDE))
                .attachKeyFrame();
        scene.idle(90);

        // TROUGH is two cells east of the stall, on the opposite side from the shaft, so the three
        // blocks read as one row.
        scene.world().showSection(util.select().position(TROUGH), Direction.DOWN);
        scene.idle(15);

        scene.overlay().showText(90)
                .text("...and a stocked Feed Trough within range")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(TROUGH))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(90)
                .text("Milk collects in an internal tank, ready for pipes to pull away")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE));
        scene.idle(100);

        scene.markAsFinished();
    }

    /**
     * Reveals the whole structure in one step, so every caption points at a finished pen rather
     * than at pieces arriving.
     */
    public static void comfort(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("comfort", "Pen comfort");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().everywhere(), Direction.UP);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("Every stall scores the pen around it for comfort")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE))
                .attachKeyFrame();
        scene.idle(100);

        // Points at the cell one east and one north of CENTRE instead of the stall, so this
        // caption is not stacked on the stall's own label.
        scene.overlay().showText(90)
                .text("Open space and bedding, measured per animal, both raise the score")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(new BlockPos(3, 1, 1)))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(100)
                .text("Crowding more animals into the same pen lowers it, and output falls with it")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(90)
                .text("A dozen cows in a good barn will out-produce forty in a pit")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE));
        scene.idle(100);

        scene.markAsFinished();
    }

    /**
     * Same opening as feedTrough, but the drive shaft is shown at SHAFT_TOP, dropped onto the
     * churn from above instead of slid in from the side.
     */
    public static void churn(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("churn", "Churning butter");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(CENTRE), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(80)
                .text("The Churn makes butter from a cow beside it, or from piped milk")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE))
                .attachKeyFrame();
        scene.idle(90);

        // The shaft drops straight down onto the churn, matching the vertical drive the next
        // caption describes.
        scene.world().showSection(util.select().position(SHAFT_TOP), Direction.DOWN);
        scene.idle(15);

        scene.overlay().showText(90)
                .text("Drive it from above or below - the shaft runs vertically")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(SHAFT_TOP))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(90)
                .text("A cow gets you going early; piped milk scales it away from the pen")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE));
        scene.idle(100);

        scene.markAsFinished();
    }

    /**
     * Only the rack at CENTRE is revealed beyond the floor; no shaft or trough appears, in line
     * with the rack needing no power.
     */
    public static void tanneryRack(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("tannery_rack", "Tanning hide into leather");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(CENTRE), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(80)
                .text("The Tannery Rack soaks Raw Hide into Tanned Leather")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE))
                .attachKeyFrame();
        scene.idle(90);

        scene.overlay().showText(90)
                .text("It needs water, and it needs no power at all")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(100)
                .text("Six Tanned Leather makes a Mechanical Belt, an alternative to dried kelp")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CENTRE));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Shows the planter, places a wheat seedling on it, animates the growth, then swaps the crop
     * for sugar cane in the same cell without a new reveal.
     */
    public static void soilPlanter(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("soil_planter", "Growing crops faster");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(PLANTER), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(80)
                .text("A Soil Planter is a planting box built from Fertile Soil")
                .placeNearTarget()
                .pointAt(util.vector().topOf(PLANTER))
                .attachKeyFrame();
        scene.idle(90);

        // The seedling is set before its cell is revealed, so it drops in already as age 0 wheat;
        // false turns off particles for the change.
        scene.world().setBlock(CROP_ABOVE, wheat(0), false);
        scene.world().showSection(util.select().position(CROP_ABOVE), Direction.DOWN);
        scene.idle(15);

        scene.overlay().showText(80)
                .text("Anything you can plant will grow on it")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CROP_ABOVE))
                .attachKeyFrame();
        scene.idle(40);

        // Steps from age 2 to CropBlock.MAX_AGE (7), 8 ticks apart: six states over 48 ticks, so
        // the first visible change jumps from age 0 straight to age 2.
        for (int age = 2; age <= CropBlock.MAX_AGE; age++) {
            scene.world().setBlock(CROP_ABOVE, wheat(age), false);
            scene.idle(8);
        }
        // An extra 30 ticks leaves the fully grown wheat in view before the growth-rate caption.
        scene.idle(30);

        scene.overlay().showText(100)
                .text("Every planter grows between 2x and 4x faster, randomly chosen when it is crafted")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(PLANTER))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(90)
                .text("Goggles read out the exact rate of the one you are looking at")
                .placeNearTarget()
                .pointAt(util.vector().topOf(PLANTER));
        scene.idle(100);

        // The cell is already visible, so setBlock alone turns the ripe wheat into sugar cane; no
        // showSection is needed.
        scene.world().setBlock(CROP_ABOVE, net.minecraft.world.level.block.Blocks.SUGAR_CANE.defaultBlockState(),
            false);
        scene.idle(15);

        scene.overlay().showText(100)
                .text("Sugar cane grows on it too, with no water beside it!")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CROP_ABOVE))
                .attachKeyFrame();
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Reveals the three soil stages west to east, raw first and then the other two 15 ticks apart,
     * and moves the captions from the raw block to the finished one and back to the middle one.
     */
    public static void fertileSoil(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("fertile_soil", "Finding and ripening soil");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(RAW_SOIL), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("Soil cannot be crafted, it can be found in the world")
                .placeNearTarget()
                .pointAt(util.vector().topOf(RAW_SOIL))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(100)
                .text("Patches turn up on the surface in plains, spruce and dark oak biomes")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(RAW_SOIL));
        scene.idle(110);

        // PART_SOIL and DONE_SOIL appear only after the two captions about finding soil, so the
        // change over nights is shown as a separate step.
        scene.world().showSection(util.select().position(PART_SOIL), Direction.DOWN);
        scene.idle(15);
        scene.world().showSection(util.select().position(DONE_SOIL), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(100)
                .text("Left in the ground it changes over three nights, from soil to Fertile Soil")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(DONE_SOIL))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(90)
                .text("Only nights it spent placed are counted, so put it down and leave it")
                .placeNearTarget()
                .pointAt(util.vector().topOf(PART_SOIL));
        scene.idle(100);

        scene.markAsFinished();
    }

    /**
     * Plays one full cycle: lever on, the grown crop is broken and replaced by a seedling, lever
     * off, then captions describe the inventory and the out-of-seeds smoke.
     */
    public static void redstoneReplanter(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("redstone_replanter", "Harvesting and replanting");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        // The replanter drops in before the crop so the crop lands on the cell directly east of
        // it.
        scene.world().showSection(util.select().position(REPLANTER), Direction.DOWN);
        scene.idle(15);
        scene.world().showSection(util.select().position(CROP), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("The Redstone Replanter works the block it faces")
                .placeNearTarget()
                .pointAt(util.vector().topOf(REPLANTER))
                .attachKeyFrame();
        scene.idle(100);

        // The lever comes in from the west, the side away from the crop.
        scene.world().showSection(util.select().position(LEVER), Direction.EAST);
        scene.idle(15);
        // fromTo(LEVER, REPLANTER) spans (0,1,2) to (1,1,2), so the lever and the replanter flip
        // their power state together.
        scene.world().toggleRedstonePower(util.select().fromTo(LEVER, REPLANTER));
        scene.idle(20);

        scene.overlay().showText(90)
                .text("A redstone pulse makes it try once")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(LEVER))
                .attachKeyFrame();
        scene.idle(60);

        // destroyBlock clears the grown crop with break effects; the 15-tick pause lets those play
        // before the seedling is set.
        scene.world().destroyBlock(CROP);
        scene.idle(15);
        // The cell is set to age 0 wheat and revealed again, so the new seedling drops in rather
        // than appearing in place.
        scene.world().setBlock(CROP, wheat(0), false);
        scene.world().showSection(util.select().position(CROP), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(100)
                .text("A fully grown crop is harvested and replanted in one go")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CROP))
                .attachKeyFrame();
        scene.idle(110);

        // Toggling the same selection a second time returns both blocks to unpowered before the
        // inventory captions.
        scene.world().toggleRedstonePower(util.select().fromTo(LEVER, REPLANTER));
        scene.idle(10);
        // A right-click hint above the replanter for 60 ticks; the 20-tick idle lets it appear
        // before the caption about the seed slot joins it.
        scene.overlay().showControls(util.vector().topOf(REPLANTER), Pointing.DOWN, 60).rightClick();
        scene.idle(20);
        scene.overlay().showText(100)
                .text("Open it to stock the seed slot to replant other plants")
                .placeNearTarget()
                .pointAt(util.vector().topOf(REPLANTER))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(100)
                .text("Harvested crops fill three output slots, ready for funnels or vaults")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(REPLANTER));
        scene.idle(110);

        scene.overlay().showText(90)
                .text("When it is out of seeds, it puffs out smoke")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(REPLANTER));
        scene.idle(100);

        scene.markAsFinished();
    }

    /**
     * The roost sits at y 2 while layer 1 is still hidden, so the first captions show it on its
     * own; the bedding under it is revealed only when the bedding caption is due.
     */
    public static void roost(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("roost", "Automating eggs");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(ROOST), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("A Roost gives a chicken somewhere to nest")
                .placeNearTarget()
                .pointAt(util.vector().topOf(ROOST))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(100)
                .text("It shelters inside for three minutes, then wanders out for two")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(ROOST));
        scene.idle(110);

        scene.overlay().showText(90)
                .text("Eggs are only laid while it is inside")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(ROOST))
                .attachKeyFrame();
        scene.idle(100);

        // Reveals every block at y 1, which includes BEDDING directly under the roost at (2,2,2).
        scene.world().showSection(util.select().layer(1), Direction.UP);
        scene.idle(20);

        scene.overlay().showText(100)
                .text("A full 3x3 of Straw Bedding underneath halves the laying time")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(BEDDING))
                .attachKeyFrame();
        scene.idle(110);

        // A right-click hint on the roost for 60 ticks, the cue for the caption about its cushion
        // slots.
        scene.overlay().showControls(util.vector().topOf(ROOST), Pointing.DOWN, 60).rightClick();
        scene.idle(20);
        scene.overlay().showText(100)
                .text("Up to three Cushions go in its slots, and each one halves it again")
                .placeNearTarget()
                .pointAt(util.vector().topOf(ROOST))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(100)
                .text("Funnels can pull the eggs out")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(ROOST));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Single-block scene: the cushion at the centre of the floor, a right-click hint for sitting,
     * then captions on colour and Roost use.
     */
    public static void cushion(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("cushion", "Cushions");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(CUSHION), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("Cushions are stuffed from wool and feathers, in any of the 16 colours")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CUSHION))
                .attachKeyFrame();
        scene.idle(100);

        // The right-click hint stands for sitting on the placed cushion, which the next caption
        // describes.
        scene.overlay().showControls(util.vector().topOf(CUSHION), Pointing.DOWN, 60).rightClick();
        scene.idle(20);
        scene.overlay().showText(90)
                .text("Put one on the floor and you can sit on it")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CUSHION))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(100)
                .text("A placed cushion keeps its colour, even when broken")
                .placeNearTarget()
                .pointAt(util.vector().topOf(CUSHION));
        scene.idle(110);

        scene.overlay().showText(100)
                .text("Slotted into a Roost instead, each one halves the laying time")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(CUSHION))
                .attachKeyFrame();
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Same reveal order as milkingStall with the same cells: shaft from the west at SHAFT_SIDE,
     * then the trough at TROUGH, each followed by a caption pointing at it.
     */
    public static void shearingStation(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("shearing_station", "Shearing sheep");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(WOOL_MACHINE), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(80)
                .text("The Shearing Station shears sheep from the pen around it")
                .placeNearTarget()
                .pointAt(util.vector().topOf(WOOL_MACHINE))
                .attachKeyFrame();
        scene.idle(90);

        scene.world().showSection(util.select().position(SHAFT_SIDE), Direction.EAST);
        scene.idle(15);

        scene.overlay().showText(80)
                .text("It needs Rotational Force to run")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(SHAFT_SIDE))
                .attachKeyFrame();
        scene.idle(90);

        scene.world().showSection(util.select().position(TROUGH), Direction.DOWN);
        scene.idle(15);

        scene.overlay().showText(90)
                .text("...a stocked Feed Trough, and a comfortable pen")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(TROUGH))
                .attachKeyFrame();
        scene.idle(100);

        // Points at the cell one east and one north of the station, a floor spot beside the
        // machine, for the caption about grass in the pen.
        scene.overlay().showText(100)
                .text("Sheep regrow their wool by grazing, so leave grass in the pen")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(new BlockPos(3, 1, 1)))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(100)
                .text("Raw Fleece collects inside, ready for funnels to pull away")
                .placeNearTarget()
                .pointAt(util.vector().topOf(WOOL_MACHINE));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * The scene id passed to title is spinning_wheel, not the method name. Only the machine at
     * WOOL_MACHINE and then its shaft are revealed; every machine caption points at the same cell.
     */
    public static void woolChain(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("spinning_wheel", "From fleece to wool");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(WOOL_MACHINE), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("Raw Fleece is no use as it comes")
                .placeNearTarget()
                .pointAt(util.vector().topOf(WOOL_MACHINE))
                .attachKeyFrame();
        scene.idle(100);

        // BLUE sets this caption apart as the washing step done with a fan and water.
        scene.overlay().showText(100)
                .text("Wash it under an Encased Fan blowing through water")
                .colored(PonderPalette.BLUE)
                .placeNearTarget()
                .pointAt(util.vector().topOf(WOOL_MACHINE))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(100)
                .text("Sometimes tallow can also be created, starting the production of the dairy chain")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(WOOL_MACHINE));
        scene.idle(110);

        // The shaft arrives only when the caption turns to the Spinning Wheel, the part of the
        // chain that uses rotation.
        scene.world().showSection(util.select().position(SHAFT_SIDE), Direction.EAST);
        scene.idle(15);

        scene.overlay().showText(90)
                .text("The Spinning Wheel turns Washed Fleece into Yarn")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(WOOL_MACHINE))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(100)
                .text("A faster shaft spins faster")
                .placeNearTarget()
                .pointAt(util.vector().topOf(SHAFT_SIDE));
        scene.idle(110);

        scene.overlay().showText(110)
                .text("Four Yarn makes Wool")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(WOOL_MACHINE))
                .attachKeyFrame();
        scene.idle(120);

        scene.markAsFinished();
    }

    /**
     * The only scene that spawns animals for a pairing: two adult sheep, a heart burst between
     * them, then a baby sheep. Each entity is made in a createEntity lambda that receives the
     * scene's level.
     */
    public static void breedingPen(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("breeding_pen", "Breeding livestock");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(MACHINE), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("The Breeding Pen pairs up the animals around it")
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE))
                .attachKeyFrame();
        scene.idle(100);

        // Two adult sheep, turned towards each other.
        scene.world().createEntity(level -> {
            net.minecraft.world.entity.animal.Sheep s =
                net.minecraft.world.entity.EntityType.SHEEP.create(level);
            // Parents stand at x 1.5 and 3.5 on z 3.5, two blocks apart and one row south of the
            // machine; the 0.5 offsets centre them in their cells.
            s.setPos(1.5, 1, 3.5);
            // yRotO is given the same yaw so the first rendered frame does not interpolate from
            // the default rotation; the second parent uses the mirrored value, -60.
            s.setYRot(60); s.yRotO = 60;
            return s;
        });
        scene.world().createEntity(level -> {
            net.minecraft.world.entity.animal.Sheep s =
                net.minecraft.world.entity.EntityType.SHEEP.create(level);
            s.setPos(3.5, 1, 3.5);
            s.setYRot(-60); s.yRotO = -60;
            return s;
        });
        // A 20-tick pause lets both sheep appear before the caption about the pen's screen.
        scene.idle(20);

        scene.overlay().showText(90)
                .text("Pick the animal and the herd size in its screen")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE))
                .attachKeyFrame();
        scene.idle(100);

        // The shaft and trough follow the same pattern as milkingStall, shown only after the sheep
        // are in place.
        scene.world().showSection(util.select().position(SHAFT_SIDE), Direction.EAST);
        scene.idle(15);

        scene.overlay().showText(80)
                .text("It needs Rotational Force to run")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(SHAFT_SIDE))
                .attachKeyFrame();
        scene.idle(90);

        scene.world().showSection(util.select().position(TROUGH), Direction.DOWN);
        scene.idle(15);

        scene.overlay().showText(90)
                .text("...and a stocked Feed Trough - one feed per pairing")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(TROUGH))
                .attachKeyFrame();
        scene.idle(100);

        // Hearts, then a lamb appears between the two parents.
        scene.effects().emitParticles(util.vector().of(2.5, 1.6, 3.5),
            scene.effects().simpleParticleEmitter(
                net.minecraft.core.particles.ParticleTypes.HEART,
                net.minecraft.world.phys.Vec3.ZERO), 1, 40);
        // The 30 ticks let the heart burst play before the lamb appears. The burst is centred at x
        // 2.5, midway between the parents at 1.5 and 3.5, and raised to 1.6, emitting one particle
        // per cycle for 40 cycles with zero motion.
        scene.idle(30);

        scene.world().createEntity(level -> {
            net.minecraft.world.entity.animal.Sheep s =
                net.minecraft.world.entity.EntityType.SHEEP.create(level);
            // The lamb stands at z 3.2, a little nearer the machine than its parents at 3.5, with
            // yaw 180 and yRotO matched as for the adults.
            s.setPos(2.5, 1, 3.2);
            s.setBaby(true);
            s.setYRot(180); s.yRotO = 180;
            return s;
        });
        scene.idle(20);

        scene.overlay().showText(100)
                .text("A comfortable pen breeds faster and a crowded one slows itself down")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(100)
                .text("It stops at the herd limit you set, counting every animal, not just the young")
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Shows a pig drawn in and consumed: it spawns at the pen edge, is moved toward the table in
     * small steps, then is removed while the table's cell shows a success effect.
     */
    public static void butcheringTable(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("butchering_table", "Butchering livestock");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(MACHINE), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("The Butchering Table works the animals of a pen")
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE))
                .attachKeyFrame();
        scene.idle(100);

        scene.world().showSection(util.select().position(SHAFT_SIDE), Direction.EAST);
        scene.idle(15);

        // Points at the shaft rather than the table, tying the pull toward the table to rotation.
        scene.overlay().showText(90)
                .text("While it turns, animals within 6 blocks are drawn towards its mouth")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(SHAFT_SIDE))
                .attachKeyFrame();
        scene.idle(100);

        // A pig at the edge of the pen, facing the table.
        var pig = scene.world().createEntity(level -> {
            net.minecraft.world.entity.animal.Pig p =
                net.minecraft.world.entity.EntityType.PIG.create(level);
            // z 4.4 is near the south edge of the plate, 2.4 blocks from the table's row at z 2;
            // yaw 180 with yRotO matched so it starts out facing the table.
            p.setPos(2.5, 1, 4.4);
            p.setYRot(180); p.yRotO = 180;
            return p;
        });
        scene.idle(20);

        // Pulled in towards the table a little at a time.
        for (int step = 0; step < 6; step++) {
            // Six steps of 0.18 move the pig 1.08 blocks north, from z 4.4 to about z 3.32, one
            // step every 6 ticks for 36 ticks; modifyEntity needs the pig link returned by
            // createEntity.
            scene.world().modifyEntity(pig, e -> e.setPos(e.getX(), e.getY(), e.getZ() - 0.18));
            scene.idle(6);
        }
        scene.idle(10);

        // Entity::discard removes the pig from the scene level, and indicateSuccess then plays its
        // effect on the table's cell in the same tick.
        scene.world().modifyEntity(pig, net.minecraft.world.entity.Entity::discard);
        scene.effects().indicateSuccess(MACHINE);
        scene.idle(20);

        scene.overlay().showText(100)
                .text("Their drops fill six slots, ready for funnels or belts")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(100)
                .text("Babies are never taken, so a Breeding Pen keeps the herd going")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Reveals the whole structure at once and then runs only captions, plus one right-click hint
     * on MACHINE for fitting the axe.
     */
    public static void butcheringAxe(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("butchering_axe", "Axes and mending");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().everywhere(), Direction.UP);
        scene.idle(20);

        // The right-click hint comes before the caption so the viewer sees the gesture the caption
        // then explains.
        scene.overlay().showControls(util.vector().topOf(MACHINE), Pointing.DOWN, 60).rightClick();
        scene.idle(20);
        scene.overlay().showText(90)
                .text("Open it and fit an Axe to start the machine")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE))
                .attachKeyFrame();
        scene.idle(100);

        scene.overlay().showText(100)
                .text("Every animal costs 5 durability, or only 2 with Unbreaking III")
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(90)
                .text("It stops before the axe breaks, leaving you something to repair")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE));
        scene.idle(100);

        scene.overlay().showText(110)
                .text("Pipe in Liquid Experience and a Mending axe repairs itself as it works")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE))
                .attachKeyFrame();
        scene.idle(120);

        scene.overlay().showText(100)
                .text("250mb of experience mends 100 durability")
                .placeNearTarget()
                .pointAt(util.vector().topOf(MACHINE));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Starts with the middle muck patch, spawns a cow beside it, reveals the two flanking patches,
     * then shows a scoop on MUCK_NEAR and clears only that one.
     */
    public static void manure(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("manure", "Mucking out");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(MUCK_MID), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("Cows, horses, donkeys and mules leave manure where they stand")
                .placeNearTarget()
                .pointAt(util.vector().topOf(MUCK_MID))
                .attachKeyFrame();
        scene.idle(100);

        scene.world().createEntity(level -> {
            net.minecraft.world.entity.animal.Cow c =
                net.minecraft.world.entity.EntityType.COW.create(level);
            // The cow stands at (2.5, 1, 3.5), centred one cell south of MUCK_MID and facing yaw
            // 180, with yRotO matched.
            c.setPos(2.5, 1, 3.5);
            c.setYRot(180); c.yRotO = 180;
            return c;
        });
        scene.idle(20);

        // Both flanking patches are revealed in the same tick, so they appear together after the
        // cow.
        scene.world().showSection(util.select().position(MUCK_NEAR), Direction.DOWN);
        scene.world().showSection(util.select().position(MUCK_FAR), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(100)
                .text("It piles up in layers rather than spreading, so a neglected pen pays out more per scoop")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MUCK_FAR))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(110)
                .text("Muck left lying lowers pen comfort, and every machine in that pen slows with it")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MUCK_MID))
                .attachKeyFrame();
        scene.idle(120);

        // A 50-tick hint showing a left click with a one-item Pooper Scooper stack, built from
        // HusbandryItems each time the scene is built.
        scene.overlay().showControls(util.vector().topOf(MUCK_NEAR), Pointing.DOWN, 50)
                .withItem(new ItemStack(HusbandryItems.POOPER_SCOOPER.get()))
                .leftClick();
        scene.idle(30);

        // Only MUCK_NEAR, the patch the hint pointed at, is cleared; MUCK_MID and MUCK_FAR stay in
        // place for the rest of the scene.
        scene.world().destroyBlock(MUCK_NEAR);
        scene.idle(20);

        scene.overlay().showText(110)
                .text("Only a Pooper Scooper collects it by hand - any other tool scrapes it away and wastes it")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MUCK_NEAR))
                .attachKeyFrame();
        scene.idle(120);

        scene.markAsFinished();
    }

    /**
     * Reveals all three muck patches together, then the collector as a separate section that
     * slides east across them, clearing each patch as it passes.
     */
    public static void muckCollector(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("muck_collector", "Sweeping a pen clean");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        // fromTo(MUCK_NEAR, MUCK_FAR) spans x 1 to 3 on row z 2, so all three patches drop in
        // together.
        scene.world().showSection(util.select().fromTo(MUCK_NEAR, MUCK_FAR), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("Scooping a whole pen by hand gets old quickly")
                .placeNearTarget()
                .pointAt(util.vector().topOf(MUCK_MID))
                .attachKeyFrame();
        scene.idle(100);

        // The collector and the block above it, as a section that can be moved.
        var collector = scene.world().showIndependentSection(
            util.select().fromTo(COLLECTOR, COLLECTOR.above()), Direction.EAST);
        // collector holds the link to the two-block section at (0,1,2) and (0,2,2); moveSection
        // below needs that link, which a plain showSection would not give.
        scene.idle(20);

        scene.overlay().showText(100)
                .text("A Muck Collector does nothing standing still - it needs to be part of a contraption")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(COLLECTOR))
                .attachKeyFrame();
        scene.idle(110);

        // Slide it across the pen, clearing each patch as it passes over.
        scene.world().moveSection(collector, util.vector().of(4, 0, 0), 80);
        // The move covers 4 blocks in 80 ticks, 0.05 blocks per tick, so the collector is over x 1
        // after 20 ticks, x 2 after 40 and x 3 after 60; each destroyBlock below is timed to one
        // of those moments.
        scene.idle(20);
        scene.world().destroyBlock(MUCK_NEAR);
        scene.idle(20);
        scene.world().destroyBlock(MUCK_MID);
        scene.idle(20);
        scene.world().destroyBlock(MUCK_FAR);
        // 25 more ticks bring the total to 85, past the 80-tick move, so the collector has stopped
        // at x 4 before the caption appears.
        scene.idle(25);

        scene.overlay().showText(100)
                .text("Driven over a pen, it scrapes up every patch it passes")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MUCK_FAR))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(110)
                .text("The muck fills any chest, barrel or vault on the same contraption")
                .placeNearTarget()
                .pointAt(util.vector().topOf(MUCK_FAR));
        scene.idle(120);

        scene.overlay().showText(100)
                .text("With no storage fitted, it simply drops what it collects")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(MUCK_MID));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Declared beside their only user; the shaft cell sits directly above the post.
     */
    private static final BlockPos BAITING_POST = new BlockPos(2, 1, 2);
    private static final BlockPos BAITING_SHAFT = new BlockPos(2, 2, 2);

    /**
     * Reveals the post, drops its shaft on from above, then shows a right-click hint and captions
     * about bait, range and pairing with a crate.
     */
    public static void baitingPost(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("baiting_post", "Calling livestock in");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        scene.world().showSection(util.select().position(BAITING_POST), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("The Baiting Post calls animals to it")
                .placeNearTarget()
                .pointAt(util.vector().topOf(BAITING_POST))
                .attachKeyFrame();
        scene.idle(100);

        // Dropped down onto the post, matching the caption about driving it from above.
        scene.world().showSection(util.select().position(BAITING_SHAFT), Direction.DOWN);
        scene.idle(15);

        scene.overlay().showText(90)
                .text("Drive it from above - a shaft runs down through the basket")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(BAITING_SHAFT))
                .attachKeyFrame();
        scene.idle(100);

        // The right-click hint stands for opening the post to load bait, the subject of the next
        // two captions.
        scene.overlay().showControls(util.vector().topOf(BAITING_POST), Pointing.DOWN, 60).rightClick();
        scene.idle(20);
        scene.overlay().showText(110)
                .text("Whatever bait you load decides which animals answer")
                .placeNearTarget()
                .pointAt(util.vector().topOf(BAITING_POST))
                .attachKeyFrame();
        scene.idle(120);

        scene.overlay().showText(110)
                .text("Anything an animal would follow you holding: Carrots for pigs, Wheat for cows and sheep, Seeds for chickens")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(BAITING_POST));
        scene.idle(120);

        scene.overlay().showText(100)
                .text("It reaches 8 blocks, further as it is driven harder, and only spends bait while something is coming")
                .colored(PonderPalette.BLUE)
                .placeNearTarget()
                .pointAt(util.vector().topOf(BAITING_POST))
                .attachKeyFrame();
        scene.idle(110);

        scene.overlay().showText(100)
                .text("Stand one beside a Livestock Crate with a funnel and the pair catches the herd for you")
                .placeNearTarget()
                .pointAt(util.vector().topOf(BAITING_POST));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Reveals the floor, then all of layer 1, then the sprinkler on top; its shaft slides in from
     * the west, and the wheat grows across the field.
     */
    public static void sprinkler(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("sprinkler", "Watering a field with Slurry");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);
        // Layer 1 is every block at y 1, including SPRINKLER_PIPE under the sprinkler and the 24
        // cells around it that the growth loop fills with wheat.
        scene.world().showSection(util.select().layer(1), Direction.DOWN);
        scene.idle(20);
        scene.world().showSection(util.select().position(SPRINKLER), Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(90)
                .text("The Sprinkler throws Slurry over the ground around it")
                .placeNearTarget()
                .pointAt(util.vector().topOf(SPRINKLER))
                .attachKeyFrame();
        scene.idle(100);

        // SPRINKLER_SHAFT is one cell west at the sprinkler's own height, so it slides in level
        // with the head.
        scene.world().showSection(util.select().position(SPRINKLER_SHAFT), Direction.EAST);
        scene.idle(15);

        scene.overlay().showText(90)
                .text("Its head has to turn, so drive the shaft from either end")
                .colored(PonderPalette.RED)
                .placeNearTarget()
                .pointAt(util.vector().topOf(SPRINKLER_SHAFT))
                .attachKeyFrame();
        scene.idle(100);

        // Points at the west face of the pipe block rather than its top, which the sprinkler
        // covers.
        scene.overlay().showText(100)
                .text("Slurry is pumped up into its base - it holds a bucket at a time")
                .colored(PonderPalette.BLUE)
                .placeNearTarget()
                .pointAt(util.vector().blockSurface(SPRINKLER_PIPE, net.minecraft.core.Direction.WEST))
                .attachKeyFrame();
        scene.idle(110);

        // Grow the wheat around the sprinkler's column one age per step,
        // leaving the column itself untouched.
        for (int age = 2; age <= CropBlock.MAX_AGE; age++) {
            // For each age the inner loops rewrite all 24 cells of the 5x5 layer except (2,2); six
            // ages from 2 to 7, 10 ticks apart, make a 60-tick growth animation.
            for (int x = 0; x < 5; x++) {
                for (int z = 0; z < 5; z++) {
                    // Skipping x 2, z 2 keeps SPRINKLER_PIPE in place; without it the pipe would
                    // be replaced by wheat and the sprinkler would stand on a crop.
                    if (x == 2 && z == 2) continue;
                    scene.world().setBlock(new BlockPos(x, 1, z), wheat(age), false);
                }
            }
            scene.idle(10);
        }
        // The extra 20 ticks show the fully grown field before the caption about faster growth.
        scene.idle(20);

        scene.overlay().showText(100)
                .text("Everything growing under the spray comes on faster")
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().topOf(new BlockPos(1, 1, 1)))
                .attachKeyFrame();
        scene.idle(110);

        // A right-click hint on the sprinkler for 60 ticks, the cue for the caption about its
        // spray slider.
        scene.overlay().showControls(util.vector().topOf(SPRINKLER), Pointing.DOWN, 60).rightClick();
        scene.idle(20);
        scene.overlay().showText(110)
                .text("A slider in its screen sets the spray, from 2x2 up to 6x6")
                .placeNearTarget()
                .pointAt(util.vector().topOf(SPRINKLER))
                .attachKeyFrame();
        scene.idle(120);

        scene.overlay().showText(100)
                .text("A wider spray costs proportionally more Slurry to keep going")
                .colored(PonderPalette.MEDIUM)
                .placeNearTarget()
                .pointAt(util.vector().topOf(SPRINKLER));
        scene.idle(110);

        scene.markAsFinished();
    }

    /**
     * Builds a wheat state at the given age from the default state. CropBlock.AGE allows 0 to
     * MAX_AGE (7), and Minecraft's setValue throws IllegalArgumentException for a value outside
     * that range; both growth loops and each direct call here stay within it.
     */
    private static net.minecraft.world.level.block.state.BlockState wheat(int age) {
        return net.minecraft.world.level.block.Blocks.WHEAT.defaultBlockState()
            .setValue(CropBlock.AGE, age);
    }
}
