/*
 * Declares each of the mod's block entity types with the Registrate builder, pairing a constructor
 * factory with the block or blocks allowed to host it. Every entry is built in a static field
 * initializer, so the work happens when the class is first initialized, which the empty register
 * method exists to trigger. Because each validBlocks call reads a field of HusbandryBlocks,
 * initializing this class also initializes HusbandryBlocks first if it has not run yet, so the
 * blocks named here are declared before the types that refer to them.
 */
package com.alsavia.createhusbandry.registry;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.content.breeding.BreedingPenBlockEntity;
import com.alsavia.createhusbandry.content.butchering.ButcheringTableBlockEntity;
import com.alsavia.createhusbandry.content.churn.ChurnBlockEntity;
import com.alsavia.createhusbandry.content.crate.LivestockCrateBlockEntity;
import com.alsavia.createhusbandry.content.cushion.CushionBlockEntity;
import com.alsavia.createhusbandry.content.lure.BaitingPostBlockEntity;
import com.alsavia.createhusbandry.content.milking.MilkingStallBlockEntity;
import com.alsavia.createhusbandry.content.replanter.RedstoneReplanterBlockEntity;
import com.alsavia.createhusbandry.content.roost.RoostBlockEntity;
import com.alsavia.createhusbandry.content.shearing.ShearingStationBlockEntity;
import com.alsavia.createhusbandry.content.soil.SoilBlockEntity;
import com.alsavia.createhusbandry.content.soil.SoilPlanterBlockEntity;
import com.alsavia.createhusbandry.content.spinning.SpinningWheelBlockEntity;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerBlockEntity;
import com.alsavia.createhusbandry.content.tannery.TanneryRackBlockEntity;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlockEntity;

public class HusbandryBlockEntities {
    /**
     * Obtained once when the class initializes; every entry below is built on this same reference.
     */
    private static final CreateRegistrate REGISTRATE = CreateHusbandry.registrate();

    /**
     * The factory is handed the block entity type, position and state, but this lambda drops the
     * type and calls a two-argument constructor, so FeedTroughBlockEntity does not receive its
     * type from here. Entries written as Class::new instead need a constructor that takes all
     * three arguments.
     */
    public static final BlockEntityEntry<FeedTroughBlockEntity> FEED_TROUGH = REGISTRATE
        .blockEntity("feed_trough", (type, pos, state) -> new FeedTroughBlockEntity(pos, state))
        .validBlocks(HusbandryBlocks.FEED_TROUGH)
        .register();

    /**
     * Method-reference form: MilkingStallBlockEntity's constructor matches (type, pos, state), so
     * the registered type is passed straight through.
     */
    public static final BlockEntityEntry<MilkingStallBlockEntity> MILKING_STALL = REGISTRATE
        .blockEntity("milking_stall", MilkingStallBlockEntity::new)
        .validBlocks(HusbandryBlocks.MILKING_STALL)
        .register();

    public static final BlockEntityEntry<ChurnBlockEntity> CHURN = REGISTRATE
        .blockEntity("churn", ChurnBlockEntity::new)
        .validBlocks(HusbandryBlocks.CHURN)
        .register();

    public static final BlockEntityEntry<TanneryRackBlockEntity> TANNERY_RACK = REGISTRATE
        .blockEntity("tannery_rack", (type, pos, state) -> new TanneryRackBlockEntity(pos, state))
        .validBlocks(HusbandryBlocks.TANNERY_RACK)
        .register();

    /**
     * One type serves both SoilBlock stages; FERTILE_SOIL is a plain Block and is not listed, so a
     * block reaching that final stage has no soil block entity.
     */
    public static final BlockEntityEntry<SoilBlockEntity> SOIL = REGISTRATE
        .blockEntity("soil", (type, pos, state) -> new SoilBlockEntity(pos, state))
        .validBlocks(HusbandryBlocks.SOIL, HusbandryBlocks.PARTIALLY_FERTILE_SOIL)
        .register();

    public static final BlockEntityEntry<SoilPlanterBlockEntity> SOIL_PLANTER = REGISTRATE
        .blockEntity("soil_planter", (type, pos, state) -> new SoilPlanterBlockEntity(pos, state))
        .validBlocks(HusbandryBlocks.SOIL_PLANTER)
        .register();

    public static final BlockEntityEntry<RedstoneReplanterBlockEntity> REDSTONE_REPLANTER = REGISTRATE
            .blockEntity("redstone_replanter", (type, pos, state) -> new RedstoneReplanterBlockEntity(pos, state))
            .validBlocks(HusbandryBlocks.REDSTONE_REPLANTER)
            .register();

    public static final BlockEntityEntry<RoostBlockEntity> ROOST = REGISTRATE
            .blockEntity("roost", (type, pos, state) -> new RoostBlockEntity(pos, state))
            .validBlocks(HusbandryBlocks.ROOST)
            .register();

    public static final BlockEntityEntry<CushionBlockEntity> CUSHION = REGISTRATE
            .blockEntity("cushion", (type, pos, state) -> new CushionBlockEntity(pos, state))
            .validBlocks(HusbandryBlocks.CUSHION)
            .register();

    public static final BlockEntityEntry<ShearingStationBlockEntity> SHEARING_STATION = REGISTRATE
            .blockEntity("shearing_station", ShearingStationBlockEntity::new)
            .validBlocks(HusbandryBlocks.SHEARING_STATION)
            .register();

    public static final BlockEntityEntry<SpinningWheelBlockEntity> SPINNING_WHEEL = REGISTRATE
            .blockEntity("spinning_wheel", SpinningWheelBlockEntity::new)
            .validBlocks(HusbandryBlocks.SPINNING_WHEEL)
            .register();

    public static final BlockEntityEntry<BreedingPenBlockEntity> BREEDING_PEN = REGISTRATE
            .blockEntity("breeding_pen", BreedingPenBlockEntity::new)
            .validBlocks(HusbandryBlocks.BREEDING_PEN)
            .register();

    public static final BlockEntityEntry<ButcheringTableBlockEntity> BUTCHERING_TABLE = REGISTRATE
            .blockEntity("butchering_table", ButcheringTableBlockEntity::new)
            .validBlocks(HusbandryBlocks.BUTCHERING_TABLE)
            .register();

    public static final BlockEntityEntry<SprinklerBlockEntity> SPRINKLER = REGISTRATE
            .blockEntity("sprinkler", SprinklerBlockEntity::new)
            .validBlocks(HusbandryBlocks.SPRINKLER)
            .register();

    /**
     * Lambda form again, so LivestockCrateBlockEntity is built from position and state alone.
     */
    public static final BlockEntityEntry<LivestockCrateBlockEntity> LIVESTOCK_CRATE = REGISTRATE
            .blockEntity("livestock_crate", (type, pos, state) -> new LivestockCrateBlockEntity(pos, state))
            .validBlocks(HusbandryBlocks.LIVESTOCK_CRATE)
            .register();

    public static final BlockEntityEntry<BaitingPostBlockEntity> BAITING_POST = REGISTRATE
            .blockEntity("baiting_post", BaitingPostBlockEntity::new)
            .validBlocks(HusbandryBlocks.BAITING_POST)
            .register();

    /**
     * Has no body; calling it only forces this class to initialize, which runs every field
     * initializer above, so none of these entries are built until something calls it or reads one
     * of the fields.
     */
    public static void register() {}
}
