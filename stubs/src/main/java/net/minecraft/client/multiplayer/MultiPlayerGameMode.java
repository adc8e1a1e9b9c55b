// Stand-in for Minecraft's MultiPlayerGameMode: delivers the client's menu button clicks to the integrated server's player menu.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }
    // In place of the click packet, the server player with that container open gets the click, checked and applied as
    // the server's packet handler does.
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        List<Player> players = new ArrayList<>();
        if (minecraft.player != null) players.addAll(minecraft.player.level().players());
        if (minecraft.level != null) players.addAll(minecraft.level.players());
        for (Player p : players) {
            AbstractContainerMenu menu = p.containerMenu;
            if (p instanceof ServerPlayer sp && menu != null && menu.containerId == containerId) {
                if (menu.stillValid(sp) && menu.clickMenuButton(sp, buttonId)) menu.broadcastChanges();
                return;
            }
        }
    }
}
