/*
 * Draws the trough GUI on the "feed_trough" background, with a status line showing either an empty
 * message or the feed count.
 */
package com.alsavia.createhusbandry.content.trough;

import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class FeedTroughScreen extends HusbandryScreen<FeedTroughMenu> {
    public FeedTroughScreen(FeedTroughMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, "feed_trough", FeedTroughMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Readout tracks the slot directly, so adding feed shows at once.
        ItemStack feed = menu.slots.get(0).getItem();
        Component status = feed.isEmpty()
                ? Component.translatable("createhusbandry.tooltip.trough.empty")
                : Component.translatable("createhusbandry.gui.trough.feeding", feed.getCount());
        // The label is drawn at x 8, y 48, without a shadow.
        graphics.drawString(font, status, 8, 48, 0x5C554D, false);
    }
}
