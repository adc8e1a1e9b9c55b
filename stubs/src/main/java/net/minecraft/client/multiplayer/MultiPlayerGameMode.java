// Stand-in for Minecraft's MultiPlayerGameMode: delivers the client's menu button clicks to the integrated server's player menu.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // In place of the click packet, the server player with that container open gets the click, checked and applied as
    // the server's packet handler does.
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        ServerPlayer player = serverPlayer(containerId);
        if (player == null) return;
        AbstractContainerMenu menu = player.containerMenu;
        if (!menu.stillValid(player)) return;
        if (menu.clickMenuButton(player, buttonId)) menu.broadcastChanges();
    }

    @Nullable
    private ServerPlayer serverPlayer(int containerId) {
        List<Player> candidates = new ArrayList<>();
        if (minecraft.player != null) {
            candidates.add(minecraft.player);
            candidates.addAll(minecraft.player.level().players());
        }
        if (minecraft.level != null) {
            Level server = minecraft.level.serverLevel();
            candidates.addAll(server != null ? server.players() : minecraft.level.players());
        }
        for (Player p : candidates)
            if (p instanceof ServerPlayer sp && sp.containerMenu != null && sp.containerMenu.containerId == containerId) return sp;
        return null;
    }
}
