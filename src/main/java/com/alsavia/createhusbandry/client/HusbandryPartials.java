/*
 * Declares the partial models for the moving parts of the churn, roost, shearing station, spinning
 * wheel, breeding pen, butchering table and sprinkler. Each is built once when the class loads,
 * and calling init() forces that load before the models are needed.
 */
package com.alsavia.createhusbandry.client;

import com.alsavia.createhusbandry.CreateHusbandry;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

public class HusbandryPartials {
    /**
     * Each id resolves under the mod's namespace to a model file at the given block path.
     */
    public static final PartialModel CHURN_PADDLE = PartialModel.of(CreateHusbandry.id("block/churn/paddle"));
    public static final PartialModel ROOST_CUSHION = PartialModel.of(CreateHusbandry.id("block/roost/cushion"));
    public static final PartialModel SHEARING_CUTTER = PartialModel.of(CreateHusbandry.id("block/shearing_station/cutter"));
    public static final PartialModel SPINNING_WHEEL = PartialModel.of(CreateHusbandry.id("block/spinning_wheel/wheel"));
    public static final PartialModel BREEDING_DRUM = PartialModel.of(CreateHusbandry.id("block/breeding_pen/drum"));
    public static final PartialModel BUTCHERING_ROLLER = PartialModel.of(CreateHusbandry.id("block/butchering_table/roller"));
    public static final PartialModel SPRINKLER_HEAD = PartialModel.of(CreateHusbandry.id("block/sprinkler/head"));

    // Called to force class loading so the partials above are created.
    public static void init() {}
}
