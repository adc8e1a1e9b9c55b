// Stand-in for NeoForge's NeoForge: holds the game event bus (real BusBuilder), which refuses mod-bus events.
package net.neoforged.neoforge.common;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;
public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(c -> {
        if (IModBusEvent.class.isAssignableFrom(c)) throw new IllegalArgumentException(c + " is a mod bus event");
    }).build();
}
