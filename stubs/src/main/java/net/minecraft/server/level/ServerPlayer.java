// Stand-in for Minecraft's ServerPlayer: the server's player; opening a menu also opens the client's.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.*;
import net.neoforged.fml.loading.FMLEnvironment;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;
    @Nullable private AbstractContainerMenu remoteMenu;
    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level, BlockPos.ZERO, 0f); this.server = server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public MinecraftServer getServer() { return server; }
    // Builds the server menu; when the client side is loaded, also the client player's menu from the menu type's
    // factory reading what extraDataWriter wrote, with data slots synced into it and the registered screen opened.
    @Override public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (provider == null) return OptionalInt.empty();
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        Minecraft mc = FMLEnvironment.dist.isClient() ? Minecraft.getInstance() : null;
        if (mc != null && mc.player != null && mc.player != this) {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess());
            extraDataWriter.accept(buf);
            mc.player.containerMenu = remoteMenu = menu.getType().create(containerCounter, mc.player.getInventory(), buf);
            openScreen(menu.getType(), remoteMenu, mc, provider.getDisplayName());
        }
        AbstractContainerMenu remote = remoteMenu;
        menu.setSynchronizer((from, id, value) -> { if (remote != null) remote.setData(id, value); });
        return OptionalInt.of(containerCounter);
    }
    @SuppressWarnings("unchecked")
    private <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, AbstractContainerMenu menu, Minecraft mc, Component title) {
        MenuScreens.getScreenFactory(type, mc, containerCounter, title).ifPresent(factory -> mc.setScreen(factory.create((T) menu, mc.player.getInventory(), title)));
    }
    // As the server does each tick: sync the open menu, and close it once it is no longer valid.
    @Override public void tick() {
        super.tick();
        if (containerMenu == null) return;
        containerMenu.broadcastChanges();
        if (!containerMenu.stillValid(this)) closeContainer();
    }
    @Override public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
        Minecraft mc = remoteMenu != null ? Minecraft.getInstance() : null;
        if (mc != null && mc.player != null && mc.player.containerMenu == remoteMenu) { mc.player.containerMenu = null; mc.setScreen(null); }
        remoteMenu = null;
    }
}
