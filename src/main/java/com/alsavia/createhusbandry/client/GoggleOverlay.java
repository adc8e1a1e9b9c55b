/*
 * Draws text lines as a hovering tooltip just right of the screen centre, with Create's goggles
 * item rendered 10 pixels right of and 16 above where the text starts.
 */
package com.alsavia.createhusbandry.client;

import com.simibubi.create.AllItems;
import com.simibubi.create.foundation.gui.RemovedGuiUtils;

import java.util.List;

import net.createmod.catnip.gui.element.GuiGameElement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Lines shown next to the crosshair while wearing goggles, with a goggles icon beside them.
 */
public class GoggleOverlay {

    private GoggleOverlay() {
    }

    private static final int OFFSET_X = 20;
    private static final int OFFSET_Y = 0;
    private static final int ICON_OFFSET_X = 10;
    private static final int ICON_OFFSET_Y = -16;
    private static final float ICON_Z = 450;

    public static void draw(final GuiGraphics graphics, final Minecraft mc, final List<Component> tooltip) {
        // An empty list draws neither tooltip nor icon.
        if (tooltip.isEmpty()) {
            return;
        }
        // Offsets are in GUI pixels from the screen centre; e.g. a 480 by 270 GUI puts the text at
        // 260, 135 and the icon at 270, 119.
        int posX = graphics.guiWidth() / 2 + OFFSET_X;
        int posY = graphics.guiHeight() / 2 + OFFSET_Y;

        RemovedGuiUtils.drawHoveringText(graphics, tooltip, posX, posY, graphics.guiWidth(), graphics.guiHeight(), -1,
            mc.font);

        ItemStack goggles = AllItems.GOGGLES.asStack();
        GuiGameElement.of(goggles)
            .at(posX + ICON_OFFSET_X, posY + ICON_OFFSET_Y, ICON_Z)
            .render(graphics);
    }

}
