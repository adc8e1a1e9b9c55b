package com.alsavia.createhusbandry.content.gui;

import com.simibubi.create.foundation.gui.menu.AbstractSimiContainerScreen;
import com.alsavia.createhusbandry.CreateHusbandry;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Common base for the machine screens.
 *
 * <p>Lays the screen out as two blocks: the machine panel along the top, then
 * the player inventory. The window is sized to the machine's content
 * ({@link #machineHeight()}), a gap, then the player panel.
 *
 * <p>Each machine screen only has to supply its texture name, its labels, and
 * its tanks.
 */
public abstract class HusbandryScreen<M extends AbstractContainerMenu> extends AbstractSimiContainerScreen<M> {

    /** Width of the whole window. */
    protected static final int WINDOW_WIDTH = 176;
    /** Standard Minecraft player-inventory panel height (3 rows + hotbar + gap). */
    protected static final int PLAYER_PANEL_HEIGHT = 90;

    /** Gap between the machine panel and the player panel. */
    protected static final int PANEL_GAP = 4;

    private final ResourceLocation texture;
    private final int machineHeight;

    protected HusbandryScreen(M menu, Inventory inv, Component title, String textureName, int machineHeight) {
        super(menu, inv, title);
        this.texture = CreateHusbandry.id("textures/gui/" + textureName + ".png");
        this.machineHeight = machineHeight;
    }

    /**
     * Height of this machine's own panel, excluding {@link #PANEL_GAP} — so
     * subclasses can place widgets relative to it.
     */
    protected int machineHeight() {
        return machineHeight;
    }

    @Override
    protected void init() {
        // Sizing must come before super.init(), which centres the window from imageWidth and
        // imageHeight. For the baiting post that is 76 + 4 + 90 = 170 pixels tall.
        setWindowSize(WINDOW_WIDTH, machineHeight + PANEL_GAP + PLAYER_PANEL_HEIGHT);
        super.init();
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // The texture has to hold the whole window layout in its top-left corner, since it is
        // drawn from (0, 0) at the window's size.
        graphics.blit(texture, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0x3F3B36, false);
        renderMachineLabels(graphics, mouseX, mouseY);
    }

    /** Hook for machine-specific text (tank levels, status). Coordinates are window-relative. */
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {}

    /**
     * Draws a simple filling tank bar — a tinted rectangle whose height tracks
     * {@code amount / capacity}.
     */
    protected void renderTank(GuiGraphics graphics, int x, int y, int width, int height, int amount, int capacity, int argb) {
        // An empty tank or a capacity of zero or less draws nothing, which also keeps the division
        // below from dividing by zero.
        if (amount <= 0 || capacity <= 0)
            return;
        // The long keeps height * amount from overflowing. The result is clamped to 1..height, so
        // any contents show at least one pixel: height 50, amount 1, capacity 1000 gives 0, drawn
        // as 1. An amount over capacity draws a full bar.
        int filled = Math.max(1, Math.min(height, (int) ((long) height * amount / capacity)));
        int top = y + height - filled;
        // fill takes screen coordinates, so the window offset is added to the window-relative x
        // and y.
        graphics.fill(leftPos + x, topPos + top, leftPos + x + width, topPos + y + height, argb);
    }
}
