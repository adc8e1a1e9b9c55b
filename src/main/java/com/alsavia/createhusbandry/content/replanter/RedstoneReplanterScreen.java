/*
 * Draws the replanter screen's text: labels over the seed and crop slot groups, and a grey hint
 * while the seed slot is empty. The base screen is given the texture name and the machine part's
 * height.
 */
package com.alsavia.createhusbandry.content.replanter;

import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class RedstoneReplanterScreen extends HusbandryScreen<RedstoneReplanterMenu> {
    public RedstoneReplanterScreen(RedstoneReplanterMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, "redstone_replanter", RedstoneReplanterMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Labels above each slot group.
        graphics.drawString(font, Component.translatable("createhusbandry.gui.replanter.seeds"), 8, 20, 0x5c554d,
                false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.replanter.crops"), 96, 20, 0x5c554d,
                false);
        // Checked on every render, so the hint disappears as soon as seeds reach the slot; it sits
        // at y 58, below the slots at y 31.
        if (!menu.hasSeeds()) {
            graphics.drawString(font, Component.translatable("createhusbandry.gui.replanter.hint")
                    .withStyle(ChatFormatting.DARK_GRAY), 8, 58, 0xffffff, false);
        }
    }
}
