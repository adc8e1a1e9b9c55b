// Stand-in for Minecraft's MenuProvider: something that names and builds a menu for a player.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    Component getDisplayName();
    @Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player);
}
