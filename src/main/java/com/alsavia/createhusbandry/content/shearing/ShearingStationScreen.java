/*
 * Draws the shearing station panel's text over the shared machine screen: a fleece caption above
 * the slots, then the comfort grade and flock size, then one line on the station's state. Comfort
 * is read straight from the menu's block entity, while progress and status come from values the
 * menu syncs from the server. The bottom line shows one of three things: no rotation when the
 * shaft is still, the stall reason when the status is anything but RUNNING, or the progress
 * percent.
 */
package com.alsavia.createhusbandry.content.shearing;

import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The shearing station's panel: fleece slots, comfort, flock size and the
 * station's progress or status.
 */
public class ShearingStationScreen extends HusbandryScreen<ShearingStationMenu> {

    // Colour of the panel's plain readout labels.
    private static final int TEXT = 0x5C554D;

    public ShearingStationScreen(ShearingStationMenu menu, Inventory playerInventory, Component title) {
        // The same MACHINE_HEIGHT sets where the menu places the player inventory, so the panel
        // art and the slots stay in step.
        super(menu, playerInventory, title, "shearing_station", ShearingStationMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        ComfortReport comfort = menu.comfort();
        graphics.drawString(font, Component.translatable("createhusbandry.gui.shearing_station.fleece"),
                8, 18, TEXT, false);

        graphics.drawString(font,
                Component.translatable("createhusbandry.gui.comfort",
                        Component.translatable(comfort.grade().translationKey()).withStyle(comfort.grade().colour())),
                8, 50, TEXT, false);
        graphics.drawString(font,
                Component.translatable("createhusbandry.gui.flock", comfort.animals()),
                8, 59, TEXT, false);

        // Rotation is checked before status because a stopped shaft makes the server's tick return
        // early and leave the status as it was, so the status alone could still read RUNNING.
        if (!menu.running()) {
            graphics.drawString(font,
                    Component.translatable("createhusbandry.gui.no_rotation").withStyle(ChatFormatting.DARK_RED),
                    8, 68, 0xFFFFFF, false);
        } else {
            ShearingStatus status = menu.status();
            if (status != ShearingStatus.RUNNING) {
                // A stall names itself instead of spinning quietly.
                graphics.drawString(font,
                        Component.translatable(status.translationKey()).withStyle(status.colour()),
                        8, 68, 0xFFFFFF, false);
            } else {
                // The synced value is already a percentage capped at 100.
                graphics.drawString(font,
                        Component.translatable("createhusbandry.gui.progress", menu.progress()),
                        8, 68, TEXT, false);
            }
        }
    }
}
