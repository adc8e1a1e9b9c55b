// Stand-in for Minecraft's NarrationElementOutput: where a widget would describe itself to the narrator; nothing reads it here.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {}
