// Stand-in for Minecraft's client: holds the stand-in client's player, level, game mode, hit result, options, font and screen, and draws frames by recording.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    public HitResult hitResult;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final ItemColors itemColors = new ItemColors();
    private final BlockColors blockColors = new BlockColors();
    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }
    public ItemColors getItemColors() { return itemColors; }
    public BlockColors getBlockColors() { return blockColors; }
    /**
     * A null screen stays null here, whereas the real client opens the title screen when there is
     * no level, or the death screen for a dead player.
     */
    public void setScreen(Screen next) {
        if (screen != null && screen != next) screen.removed();
        screen = next;
        if (next != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
    // One frame of the GUI as the real game renderer draws it: the HUD with its NeoForge events, then the open screen.
    public GuiGraphics renderFrame(float partialTick) {
        DeltaTracker timer = b -> partialTick;
        GuiGraphics g = new GuiGraphics(this, new MultiBufferSource.BufferSource());
        if (!NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(g, timer)).isCanceled()) NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(g, timer));
        // The mouse is always passed as -1, -1 rather than the cursor position.
        if (screen != null) screen.render(g, -1, -1, partialTick);
        return g;
    }
}
