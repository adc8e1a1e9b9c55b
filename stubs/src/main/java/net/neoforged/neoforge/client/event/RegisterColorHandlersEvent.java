// Stand-in for NeoForge's RegisterColorHandlersEvent: mod-bus events registering item and block tint handlers with the client.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    /**
     * NeoForge's Item event also offers getBlockColors(), which this one lacks.
     */
    public static class Item extends RegisterColorHandlersEvent {
        public void register(ItemColor color, ItemLike... items) { Minecraft.getInstance().getItemColors().register(color, items); }
    }
    public static class Block extends RegisterColorHandlersEvent {
        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) { Minecraft.getInstance().getBlockColors().register(color, blocks); }
    }
}
