/*
 * Draws the roost panel's text: headings above the cushion and egg rows, then status lines for
 * residents over perches, bedding and lay interval, all read from the menu's server-synced values.
 */
package com.alsavia.createhusbandry.content.roost;

import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The roost panel: cushions in the top row, eggs in the bottom one, with resident count, bedding
 * and lay rate below.
 */
public class RoostScreen extends HusbandryScreen<RoostMenu> {

	private static final int TEXT = 0x5C554D;

	public RoostScreen(RoostMenu menu, Inventory inv, Component title) {
		// Passing the menu's machine height keeps this screen aligned with the menu's slot layout.
		super(menu, inv, title, "roost", RoostMenu.MACHINE_HEIGHT);
	}

	@Override
	protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		// Headings at y 18 and 50 sit ten pixels above the slot rows at 28 and 60.
		graphics.drawString(font, Component.translatable("createhusbandry.gui.roost.cushions"), 8, 18, TEXT, false);
		graphics.drawString(font, Component.translatable("createhusbandry.gui.roost.eggs"), 8, 50, TEXT, false);

		graphics.drawString(font, Component.translatable("createhusbandry.gui.roost.chickens",
				menu.residents(), menu.perches()), 8, 80, TEXT, false);
		graphics.drawString(font, Component.translatable("createhusbandry.gui.roost.bedding",
				menu.bedding()), 8, 89, TEXT, false);
		// The text is ticks over 20 to one decimal, so 1200 ticks shows "60.0".
		graphics.drawString(font, Component.translatable("createhusbandry.gui.roost.rate",
				menu.laySeconds()), 8, 98, TEXT, false);
	}
}
