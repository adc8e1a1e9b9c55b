/*
 * Registers NeoForge block capabilities so that automation can reach the mod's block entities.
 * Each registration maps a block entity type to a lambda that returns one of that block entity's
 * existing handlers. Every lambda ignores its side argument, so all faces expose the same handler.
 * The block entity types are resolved with get() inside register, so HusbandryBlockEntities must
 * already be registered when the event fires.
 */
package com.alsavia.createhusbandry.registry;

import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;

/**
 * Exposes the item and fluid handlers of the mod's block entities to automation. Every handler
 * is registered the same on all faces.
 */
public class HusbandryCapabilities {

    /**
     * Called with the capability event. The butchering table, churn and tannery rack each get two
     * registrations, one for items and one for fluids, so the same block answers both kinds of
     * query.
     */
    public static void register(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HusbandryBlockEntities.ROOST.get(),
                (be, side) -> be.automationAccess());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HusbandryBlockEntities.REDSTONE_REPLANTER.get(),
                (be, side) -> be.automationAccess());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HusbandryBlockEntities.BUTCHERING_TABLE.get(),
                (be, side) -> be.automationAccess());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, HusbandryBlockEntities.BUTCHERING_TABLE.get(),
                (be, side) -> be.tank());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, HusbandryBlockEntities.SPRINKLER.get(),
                (be, side) -> be.tank());

        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HusbandryBlockEntities.SHEARING_STATION.get(),
                (be, side) -> be.automationAccess());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HusbandryBlockEntities.SPINNING_WHEEL.get(),
                (be, side) -> be.automationAccess());

        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HusbandryBlockEntities.BAITING_POST.get(),
                (be, side) -> be.automationAccess());

        // Returns inventory() itself rather than an automationAccess() view like the other item
        // handlers, so automation works directly on the trough's stored inventory.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HusbandryBlockEntities.FEED_TROUGH.get(),
                (be, side) -> be.inventory());

        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, HusbandryBlockEntities.MILKING_STALL.get(),
                (be, side) -> be.tank());

        // Churn: fluid tank plus an item face for its output.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, HusbandryBlockEntities.CHURN.get(),
                (be, side) -> be.tank());
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HusbandryBlockEntities.CHURN.get(),
                (be, side) -> be.output());

        // Tannery rack: one tank, and input and output slots combined into a single handler.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK,
                HusbandryBlockEntities.TANNERY_RACK.get(),
                (be, side) -> be.tank());
        // A new CombinedInvWrapper is built on every query. Slots from input() come first, so with
        // a one-slot input, slot 0 is the input and slot 1 is the first output slot.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK,
                HusbandryBlockEntities.TANNERY_RACK.get(),
                (be, side) -> new CombinedInvWrapper(
                        be.input(), be.output()));
    }
}
