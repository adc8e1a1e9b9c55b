/*
 * Draws the wheel's text labels, then exactly one of three readouts: a no-rotation warning, the
 * non-running status in its own colour, or progress with the yarn rate. Its values come from the
 * menu's synced fields and its block entity's speed.
 */
package com.alsavia.createhusbandry.content.spinning;

import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The wheel's readout: fleece and yarn labels, and either the progress of the
 * current fleece or the reason the wheel isn't spinning.
 */
public class SpinningWheelScreen extends HusbandryScreen<SpinningWheelMenu> {

    private static final int TEXT = 0x5C554D;

    public SpinningWheelScreen(SpinningWheelMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, "spinning_wheel", SpinningWheelMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, Component.translatable("createhusbandry.gui.spinning_wheel.fleece"), 8, 18, TEXT, false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.spinning_wheel.yarn"), 99, 18, TEXT, false);

        // Rotation is checked first, so a stopped wheel shows the no-rotation line even when its
        // status is FULL or NO_FLEECE.
        if (!menu.running()) {
            graphics.drawString(font, Component.translatable("createhusbandry.gui.no_rotation")
                .withStyle(ChatFormatting.DARK_RED), 8, 52, 0xFFFFFF, false);
            return;
        }

        SpinningStatus status = menu.status();
        // NO_FLEECE and FULL land here, each drawn in the colour its enum constant carries.
        if (status != SpinningStatus.RUNNING) {
            graphics.drawString(font, Component.translatable(status.translationKey()).withStyle(status.colour()),
                8, 52, 0xFFFFFF, false);
            return;
        }

        // progress() is the synced percent from progressPercent, for example 50 when progress is
        // 100 of SPIN_COST 200.
        graphics.drawString(font, Component.translatable("createhusbandry.gui.progress", menu.progress()),
            8, 52, TEXT, false);
        // Drawn 9 pixels below the progress line, and shows the fixed yarn count per fleece, which
        // is 2.
        graphics.drawString(font, Component.translatable("createhusbandry.gui.spinning_wheel.rate",
            SpinningWheelBlockEntity.YARN_PER_FLEECE), 8, 61, TEXT, false);
    }
}
