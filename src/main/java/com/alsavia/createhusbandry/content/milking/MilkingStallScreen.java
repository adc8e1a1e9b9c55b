/*
 * Draws the stall's GUI from the menu alone. The background pass adds a milk gauge on top of the
 * base screen art, sized against TANK_CAPACITY and fed by the synced menu.milk() value. The label
 * pass writes the comfort grade in its own colour, herd, bedding and open space rows, a gold filth
 * row only when filth is present, and a bottom row that shows either the no-rotation warning or
 * the comfort output rate.
 */
package com.alsavia.createhusbandry.content.milking;

import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Milking stall GUI — a milk gauge mirroring the block entity's tank, and a breakdown
 * of the {@link ComfortReport}: grade, herd size, bedding, open space and filth, plus
 * the output rate or a warning when the stall is not rotating. No machine slots.
 */
public class MilkingStallScreen extends HusbandryScreen<MilkingStallMenu> {

    /**
     * Fill colour handed to renderTank for the milk gauge.
     */
    private static final int MILK_ARGB = 0xFFF7F3EC;

    private static final int TEXT = 0x5C554D;

    public MilkingStallScreen(final MilkingStallMenu menu, final Inventory inv, final Component title) {
        // The base screen gets "milking_stall" and the menu's machine height, matching
        // playerInventoryTop in the menu.
        super(menu, inv, title, "milking_stall", MilkingStallMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderBg(final GuiGraphics graphics, final float partialTicks, final int mouseX, final int mouseY) {
        super.renderBg(graphics, partialTicks, mouseX, mouseY);
        // Milk gauge.
        renderTank(graphics, 21, 21, 14, 38, menu.milk(),
                MilkingStallBlockEntity.TANK_CAPACITY, MILK_ARGB);
    }

    @Override
    protected void renderMachineLabels(final GuiGraphics graphics, final int mouseX, final int mouseY) {
        final ComfortReport comfort = menu.comfort();
        // Labels sit in a column at x 46, 9 pixels apart from y 32 down to the filth row at 59.
        graphics.drawString(font, Component.translatable("createhusbandry.gui.comfort",
                Component.translatable(comfort.grade().translationKey()).withStyle(comfort.grade().colour())),
                46, 20, TEXT, false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.herd", comfort.animals()),
                46, 32, TEXT, false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.bedding", comfort.bedding()),
                46, 41, TEXT, false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.space", comfort.openSpace()),
                46, 50, TEXT, false);
        if (comfort.filth() > 0) {
            graphics.drawString(font,
                    Component.translatable("createhusbandry.gui.filth", comfort.filth()).withStyle(ChatFormatting.GOLD),
                    46, 59, 0xFFFFFF, false);
        }
        // Rotation is read from the client block entity's speed, and either message takes the same
        // row at y 68.
        if (!menu.running()) {
            graphics.drawString(font, Component.translatable("createhusbandry.gui.no_rotation")
                    .withStyle(ChatFormatting.DARK_RED), 8, 68, 0xFFFFFF, false);
        } else {
            // Example: rateMultiplier 1.25 shows 125. The figure covers comfort only, not rotation
            // speed or feed quality.
            final int rate = Math.round(comfort.rateMultiplier() * 100f);
            graphics.drawString(font, Component.translatable("createhusbandry.gui.output_rate", rate),
                    8, 68, TEXT, false);
        }
    }
}
