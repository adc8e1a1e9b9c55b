/*
 * Draws the Butchering Table GUI on top of the shared HusbandryScreen layout, reading every value
 * from the menu. The background pass adds an experience tank after the base background. The label
 * pass always draws the axe and cuts captions. It adds durability and wear rows only when
 * durability is non-negative. Finally it draws a single status line chosen by priority: missing
 * rotation, then any non-running status, then progress.
 */
package com.alsavia.createhusbandry.content.butchering;

import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the Butchering Table.
 *
 * <p>Builds on {@link HusbandryScreen} and adds the butchering-specific pieces:
 * axe-slot label, cuts label, experience tank, axe durability, wear, status, and
 * progress.
 */
public class ButcheringTableScreen extends HusbandryScreen<ButcheringTableMenu> {

    // Dark grey-brown for labels, durability, wear and progress.
    private static final int TEXT = 0x5C554D;

    // XP tank fill: opaque green.
    private static final int EXPERIENCE_ARGB = 0xFF74C043;

    public ButcheringTableScreen(ButcheringTableMenu menu, Inventory playerInventory,
                                 Component title) {
        // Passes this screen's id string and the menu's machine-area height through to
        // HusbandryScreen.
        super(menu, playerInventory, title, "butchering_table", ButcheringTableMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // The base background goes first so the tank is painted over it rather than hidden beneath
        // it.
        super.renderBg(graphics, partialTicks, mouseX, mouseY);

        // The experience tank is 14 by 44 pixels at (61, 23) and reads full at TANK_CAPACITY.
        renderTank(graphics, 61, 23, 14, 44,
                menu.experience(), ButcheringTableBlockEntity.TANK_CAPACITY, EXPERIENCE_ARGB);
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, Component.translatable("createhusbandry.gui.butchering.axe"),
                25, 21, TEXT, false);

        graphics.drawString(font, Component.translatable("createhusbandry.gui.butchering.cuts"),
                97, 18, TEXT, false);

        int durability = menu.durability();
        // A negative durability hides both the durability and wear rows together, while zero still
        // shows them.
        if (durability >= 0) {
            graphics.drawString(font, Component.translatable("createhusbandry.gui.butchering.durability", durability),
                    8, 74, TEXT, false);
            graphics.drawString(font, Component.translatable("createhusbandry.gui.butchering.wear", menu.wear()),
                    8, 86, TEXT, false);
        }

        // All three status outcomes share y=98 and return early, so only one is drawn: no rotation
        // beats any status, and progress shows only while the status is RUNNING.
        if (!menu.running()) {
            graphics.drawString(font, Component.translatable("createhusbandry.gui.no_rotation")
                            .withStyle(ChatFormatting.DARK_RED),
                    8, 98, 0xFFFFFF, false);
            return;
        }

        ButcheringStatus status = menu.status();
        if (status != ButcheringStatus.RUNNING) {
            // The status's own style colour takes precedence over the white base colour passed to
            // drawString.
            graphics.drawString(font, Component.translatable(status.translationKey())
                            .withStyle(status.colour()),
                    8, 98, 0xFFFFFF, false);
            return;
        }

        graphics.drawString(font, Component.translatable("createhusbandry.gui.progress", menu.progress()),
                8, 98, TEXT, false);
    }
}
