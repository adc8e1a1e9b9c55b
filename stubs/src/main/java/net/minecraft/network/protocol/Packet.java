// Stand-in for Minecraft's Packet: a message for a listener; no network here, so nothing sends it.
package net.minecraft.network.protocol;

public interface Packet<T extends PacketListener> {}
