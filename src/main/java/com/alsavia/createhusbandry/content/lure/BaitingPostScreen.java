/*
 * Draws the baiting post's status text inside the shared HusbandryScreen layout, with a machine
 * panel 76 pixels high. renderMachineLabels checks three cases in order: no bait, bait without
 * rotation, and bait while turning. The first line of text sits at window-relative y 48 and the
 * second at y 62.
 */
package com.alsavia.createhusbandry.content.lure;

import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class BaitingPostScreen extends HusbandryScreen<BaitingPostMenu> {

    private static final int TEXT = 0x5C554D;

    public BaitingPostScreen(BaitingPostMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, "baiting_post", BaitingPostMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Slot 0 is the bait slot, because BaitingPostMenu adds it before the player slots.
        ItemStack bait = menu.slots.get(0).getItem();
        if (bait.isEmpty()) {
            graphics.drawString(font, Component.translatable("createhusbandry.gui.baiting.empty"),
                    8, 48, TEXT, false);
            return;
        }

        graphics.drawString(font, Component.translatable("createhusbandry.gui.baiting.bait", bait.getHoverName()),
                8, 48, TEXT, false);

        // Without rotation, the warning takes the second line and the calling line is skipped.
        if (!menu.running()) {
            graphics.drawString(font, Component.translatable("createhusbandry.gui.no_rotation").withStyle(ChatFormatting.DARK_RED),
                    8, 62, 0xFFFFFF, false);
            return;
        }

        // menu.lured() and menu.range() are the synced copies, so they show the server's latest
        // tracked values.
        graphics.drawString(font, Component.translatable("createhusbandry.gui.baiting.calling", menu.lured(), menu.range()),
                8, 62, TEXT, false);
    }
}
