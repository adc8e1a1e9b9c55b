// Stand-in for Minecraft's LocalPlayer: the stand-in client's own player, living in the client level.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public LocalPlayer(Minecraft minecraft, ClientLevel level) { super(level, BlockPos.ZERO, 0f); }
}
