/*
 * Declares every block of the mod with the Registrate builder: each entry copies the properties of
 * a vanilla block, overrides strength, sound or occlusion, adds an item form and registers. The
 * entries are static field initializers, so they are built in declaration order when the class is
 * first initialized, which the empty register method triggers, as does any read of these fields
 * from HusbandryBlockEntities. The soil entries form a chain in which each SoilBlock is handed a
 * supplier for the next stage, ending at a plain block. One block also gets a Create movement
 * behaviour so it acts while carried on a contraption.
 */
package com.alsavia.createhusbandry.registry;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.BlockEntry;
import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.content.breeding.BreedingPenBlock;
import com.alsavia.createhusbandry.content.butchering.ButcheringTableBlock;
import com.alsavia.createhusbandry.content.churn.ChurnBlock;
import com.alsavia.createhusbandry.content.crate.LivestockCrateBlock;
import com.alsavia.createhusbandry.content.crate.LivestockCrateItem;
import com.alsavia.createhusbandry.content.cushion.CushionBlock;
import com.alsavia.createhusbandry.content.cushion.CushionItem;
import com.alsavia.createhusbandry.content.dairy.CheeseWheelBlock;
import com.alsavia.createhusbandry.content.lure.BaitingPostBlock;
import com.alsavia.createhusbandry.content.manure.ManureBlock;
import com.alsavia.createhusbandry.content.manure.MuckCollectorBlock;
import com.alsavia.createhusbandry.content.manure.MuckCollectorMovementBehaviour;
import com.alsavia.createhusbandry.content.milking.MilkingStallBlock;
import com.alsavia.createhusbandry.content.replanter.RedstoneReplanterBlock;
import com.alsavia.createhusbandry.content.roost.RoostBlock;
import com.alsavia.createhusbandry.content.shearing.ShearingStationBlock;
import com.alsavia.createhusbandry.content.soil.SoilBlock;
import com.alsavia.createhusbandry.content.soil.SoilPlanterBlock;
import com.alsavia.createhusbandry.content.spinning.SpinningWheelBlock;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerBlock;
import com.alsavia.createhusbandry.content.tannery.TanneryRackBlock;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class HusbandryBlocks {
    private static final CreateRegistrate REGISTRATE = CreateHusbandry.registrate();

    /**
     * initialProperties copies the named vanilla block's settings first and the properties lambda
     * then overrides them, so strength here sets both hardness and blast resistance to 2.0 in
     * place of the oak planks values; noOcclusion stops the block from hiding neighbouring faces
     * or being treated as a full opaque cube, and simpleItem gives it a plain block item.
     */
    public static final BlockEntry<FeedTroughBlock> FEED_TROUGH = REGISTRATE
        .block("feed_trough", FeedTroughBlock::new)
        .initialProperties(() -> Blocks.OAK_PLANKS)
        .properties(p -> p.strength(2.0f).noOcclusion())
        .simpleItem()
        .register();

    public static final BlockEntry<MilkingStallBlock> MILKING_STALL = REGISTRATE
        .block("milking_stall", MilkingStallBlock::new)
        .initialProperties(() -> Blocks.OAK_PLANKS)
        .properties(p -> p.strength(2.5f).noOcclusion())
        .simpleItem()
        .register();

    public static final BlockEntry<ChurnBlock> CHURN = REGISTRATE
        .block("churn", ChurnBlock::new)
        .initialProperties(() -> Blocks.SPRUCE_PLANKS)
        .properties(p -> p.strength(2.5f).noOcclusion())
        .simpleItem()
        .register();

    public static final BlockEntry<TanneryRackBlock> TANNERY_RACK = REGISTRATE
        .block("tannery_rack", TanneryRackBlock::new)
        .initialProperties(() -> Blocks.OAK_PLANKS)
        .properties(p -> p.strength(2.0f).noOcclusion())
        .simpleItem()
        .register();

    /**
     * A plain Block with no behaviour class: only the hay-derived properties, a strength of 0.5
     * and grass sounds set it apart.
     */
    public static final BlockEntry<Block> STRAW_BEDDING = REGISTRATE
        .block("straw_bedding", Block::new)
        .initialProperties(() -> Blocks.HAY_BLOCK)
        .properties(p -> p.strength(0.5f).sound(net.minecraft.world.level.block.SoundType.GRASS))
        .simpleItem()
        .register();

    // Next soil stage is looked up lazily, since it is declared further down.
    public static final BlockEntry<SoilBlock> SOIL = REGISTRATE
        .block("soil", p -> new SoilBlock(p, 1, () -> HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get()))
        .initialProperties(() -> Blocks.DIRT)
        .properties(p -> p.strength(0.6f).sound(net.minecraft.world.level.block.SoundType.GRAVEL))
        .simpleItem()
        .register();

    /**
     * Second stage of the chain; its supplier points at FERTILE_SOIL, declared just below, and
     * only reads it through get() when called later, after that field has been assigned. This
     * block and SOIL are the two blocks the soil block entity type accepts.
     */
    public static final BlockEntry<SoilBlock> PARTIALLY_FERTILE_SOIL = REGISTRATE
        .block("partially_fertile_soil", p -> new SoilBlock(p, 2, () -> HusbandryBlocks.FERTILE_SOIL.get()))
        .initialProperties(() -> Blocks.DIRT)
        .properties(p -> p.strength(0.6f).sound(net.minecraft.world.level.block.SoundType.GRAVEL))
        .simpleItem()
        .register();

    /**
     * Final stage: a plain Block, so it has no SoilBlock logic, no next stage and no block entity.
     */
    public static final BlockEntry<Block> FERTILE_SOIL = REGISTRATE
        .block("fertile_soil", Block::new)
        .initialProperties(() -> Blocks.DIRT)
        .properties(p -> p.strength(0.6f).sound(net.minecraft.world.level.block.SoundType.GRAVEL))
        .simpleItem()
        .register();

    public static final BlockEntry<SoilPlanterBlock> SOIL_PLANTER = REGISTRATE
        .block("soil_planter", SoilPlanterBlock::new)
        .initialProperties(() -> Blocks.SPRUCE_PLANKS)
        .properties(p -> p.strength(1.5f).noOcclusion())
        .simpleItem()
        .register();

    public static final BlockEntry<CheeseWheelBlock> CHEESE_WHEEL = REGISTRATE
        .block("cheese_wheel", CheeseWheelBlock::new)
        .initialProperties(() -> Blocks.CAKE)
        .properties(p -> p.strength(0.5f).sound(net.minecraft.world.level.block.SoundType.WOOL).noOcclusion())
        .simpleItem()
        .register();

    /**
     * Unlike most entries here it never calls noOcclusion, so it keeps the occlusion inherited
     * from the dispenser properties.
     */
    public static final BlockEntry<RedstoneReplanterBlock> REDSTONE_REPLANTER = REGISTRATE
            .block("redstone_replanter", RedstoneReplanterBlock::new)
            .initialProperties(() -> Blocks.DISPENSER)
            .properties(p -> p.strength(2.0f))
            .simpleItem()
            .register();

    public static final BlockEntry<RoostBlock> ROOST = REGISTRATE
            .block("roost", RoostBlock::new)
            .initialProperties(() -> Blocks.SPRUCE_PLANKS)
            .properties(p -> p.strength(2.0f).noOcclusion())
            .simpleItem()
            .register();

    /**
     * item(CushionItem::new) swaps the plain block item for a custom item class, and build()
     * returns from the item builder to the block builder so that register() acts on the block;
     * LIVESTOCK_CRATE below uses the same pattern.
     */
    public static final BlockEntry<CushionBlock> CUSHION = REGISTRATE
            .block("cushion", CushionBlock::new)
            .initialProperties(() -> Blocks.WHITE_WOOL)
            .properties(p -> p.strength(0.4f).sound(net.minecraft.world.level.block.SoundType.WOOL).noOcclusion())
            .item(CushionItem::new)
            .build()
            .register();

    public static final BlockEntry<LivestockCrateBlock> LIVESTOCK_CRATE = REGISTRATE
            .block("livestock_crate", LivestockCrateBlock::new)
            .initialProperties(() -> Blocks.OAK_PLANKS)
            .properties(p -> p.strength(2.0f).sound(net.minecraft.world.level.block.SoundType.WOOD).noOcclusion())
            .item(LivestockCrateItem::new)
            .build()
            .register();

    public static final BlockEntry<BaitingPostBlock> BAITING_POST = REGISTRATE
            .block("baiting_post", BaitingPostBlock::new)
            .initialProperties(() -> Blocks.OAK_PLANKS)
            .properties(p -> p.strength(2.0f).noOcclusion())
            .simpleItem()
            .register();

    public static final BlockEntry<ShearingStationBlock> SHEARING_STATION = REGISTRATE
            .block("shearing_station", ShearingStationBlock::new)
            .initialProperties(() -> Blocks.OAK_PLANKS)
            .properties(p -> p.strength(2.5f).noOcclusion())
            .simpleItem()
            .register();

    public static final BlockEntry<SpinningWheelBlock> SPINNING_WHEEL = REGISTRATE
            .block("spinning_wheel", SpinningWheelBlock::new)
            .initialProperties(() -> Blocks.SPRUCE_PLANKS)
            .properties(p -> p.strength(2.0f).noOcclusion())
            .simpleItem()
            .register();

    public static final BlockEntry<BreedingPenBlock> BREEDING_PEN = REGISTRATE
            .block("breeding_pen", BreedingPenBlock::new)
            .initialProperties(() -> Blocks.OAK_PLANKS)
            .properties(p -> p.strength(2.5f).noOcclusion())
            .simpleItem()
            .register();

    public static final BlockEntry<ButcheringTableBlock> BUTCHERING_TABLE = REGISTRATE
            .block("butchering_table", ButcheringTableBlock::new)
            .initialProperties(() -> Blocks.OAK_PLANKS)
            .properties(p -> p.strength(2.5f).noOcclusion())
            .simpleItem()
            .register();

    /**
     * noCollission lets entities walk through it, and replaceable lets placing another block in
     * its space overwrite it the way grass is overwritten; a strength of 0.2 makes it break very
     * quickly.
     */
    public static final BlockEntry<ManureBlock> MANURE = REGISTRATE
            .block("manure", ManureBlock::new)
            .initialProperties(() -> Blocks.DIRT)
            .properties(p -> p.strength(0.2f).sound(net.minecraft.world.level.block.SoundType.GRAVEL)
                    .noOcclusion().noCollission().replaceable())
            .simpleItem()
            .register();

    /**
     * onRegister runs once the block itself is registered and attaches the single
     * MuckCollectorMovementBehaviour instance created here to this block through Create's
     * movement-behaviour lookup, so Create calls it while the block moves as part of a
     * contraption.
     */
    public static final BlockEntry<MuckCollectorBlock> MUCK_COLLECTOR = REGISTRATE
            .block("muck_collector", MuckCollectorBlock::new)
            .initialProperties(() -> Blocks.IRON_BLOCK)
            .properties(p -> p.strength(2.0f).noOcclusion())
            .onRegister(com.simibubi.create.api.behaviour.movement.MovementBehaviour
                    .movementBehaviour(new MuckCollectorMovementBehaviour()))
            .simpleItem()
            .register();

    public static final BlockEntry<SprinklerBlock> SPRINKLER = REGISTRATE
            .block("sprinkler", SprinklerBlock::new)
            .initialProperties(() -> Blocks.COPPER_BLOCK)
            .properties(p -> p.strength(2.0f).noOcclusion())
            .simpleItem()
            .register();

    /**
     * Has no body; calling it only forces the class to initialize so that every field above is
     * built.
     */
    public static void register() {}
}
