// Stand-in for Minecraft's Packet: a message handed to a listener; no network here, the stand-in client handles it directly.
package net.minecraft.network.protocol;

public interface Packet<T extends PacketListener> {
    void handle(T listener);
}
