/*
 * Draws the tannery rack GUI. It draws the base background for the "tannery_rack" texture, then a
 * water column filled from the menu's synced water amount against TANK_CAPACITY, then a percentage
 * progress label.
 */
package com.alsavia.createhusbandry.content.tannery;

import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class TanneryRackScreen extends HusbandryScreen<TanneryRackMenu> {
    /**
     * The alpha byte FF makes the fill fully opaque.
     */
    private static final int WATER_ARGB = 0xFF3F76E4; // opaque water blue

    public TanneryRackScreen(TanneryRackMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, "tannery_rack", TanneryRackMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        super.renderBg(graphics, partialTicks, mouseX, mouseY);
        // Water tank column between the input and output slots.
        renderTank(graphics, 81, 21, 14, 38, menu.water(),
                TanneryRackBlockEntity.TANK_CAPACITY, WATER_ARGB);
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Progress readout as a percentage.
        graphics.drawString(font,
                Component.translatable("createhusbandry.gui.progress", menu.progressPercent()),
                8, 62, 0x5C554D, false);
    }
}
