// Stand-in for Minecraft's Options: the client settings the mod reads (the F1 hide-GUI toggle).
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
