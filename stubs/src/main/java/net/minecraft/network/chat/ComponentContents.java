// Stand-in for Minecraft's ComponentContents: what a text component says before its siblings (literal or translated).
package net.minecraft.network.chat;

public interface ComponentContents {
    String resolve();
}
