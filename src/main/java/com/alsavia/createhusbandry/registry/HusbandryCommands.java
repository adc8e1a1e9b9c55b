/*
 * Hooks the soil locate command into the command dispatcher whenever RegisterCommandsEvent fires
 * on the game event bus, which happens each time commands are built.
 */
package com.alsavia.createhusbandry.registry;

import com.alsavia.createhusbandry.content.soil.SoilLocateCommand;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/** Registers the mod's commands. */
@EventBusSubscriber(modid = "createhusbandry")
public class HusbandryCommands {

    @SubscribeEvent
    static void registerCommands(RegisterCommandsEvent event) {
        SoilLocateCommand.register(event.getDispatcher());
    }
}
