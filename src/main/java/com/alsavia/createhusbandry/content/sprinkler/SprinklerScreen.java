package com.alsavia.createhusbandry.content.sprinkler;

import com.simibubi.create.foundation.gui.widget.ScrollInput;
import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The sprinkler's screen: a slurry tank gauge and a {@link ScrollInput} for
 * the spray area. A chosen area is sent to the server as a menu button click.
 */
public class SprinklerScreen extends HusbandryScreen<SprinklerMenu> {

	private static final int TEXT = 0x5C554D;
	private static final int SLURRY_ARGB = 0xFF58602E;
	private static final int INPUT_X = 8;
	private static final int INPUT_Y = 44;
	private static final int INPUT_WIDTH = 120;
	private static final int INPUT_HEIGHT = 18;
	private static final int LABEL_INSET_X = 5;
	private static final int LABEL_INSET_Y = 5;
	private static final int BOX_FILL = 0xFF56504A;
	private static final int BOX_EDGE = 0xFF8B847A;

	/** The area widget, re-created each {@code init}. */
	private ScrollInput areaInput;

	public SprinklerScreen(SprinklerMenu menu, Inventory inv, Component title) {
		super(menu, inv, title, "sprinkler", SprinklerMenu.MACHINE_HEIGHT);
	}

	@Override
	protected void init() {
		super.init();

		// The range's upper bound is exclusive, so MAX_AREA + 1 is needed for MAX_AREA itself to
		// be selectable.
		areaInput = new ScrollInput(leftPos + INPUT_X, topPos + INPUT_Y, INPUT_WIDTH, INPUT_HEIGHT)
			.withRange(SprinklerBlockEntity.MIN_AREA, SprinklerBlockEntity.MAX_AREA + 1)
			.titled(Component.translatable("createhusbandry.gui.sprinkler.spray"))
			.format(v -> Component.empty()) // the label drawn in the box is the readout
			.calling(this::sendArea);
		areaInput.setState(menu.area()); // start at the current area
		// sendArea ignores a value equal to menu.area(), so setting the start state this way sends
		// no packet.
		areaInput.onChanged();
		addRenderableWidget(areaInput);
	}

	/** Sends a changed area to the server, which range-checks it. */
	private void sendArea(int value) {
		Minecraft mc = Minecraft.getInstance();
		// gameMode is null when no world is loaded.
		if (mc.gameMode == null || value == menu.area())
			return; // unchanged: no packet
		// The area travels as the button id and arrives in SprinklerMenu.clickMenuButton.
		mc.gameMode.handleInventoryButtonClick(menu.containerId, value);
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
		super.renderBg(graphics, partialTicks, mouseX, mouseY);
		renderTank(graphics, 141, 20, 14, 46, menu.slurry(), SprinklerBlockEntity.TANK_CAPACITY, SLURRY_ARGB);
	}

	@Override
	protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		// Tank and cost labels.
		graphics.drawString(font,
			Component.translatable("createhusbandry.gui.sprinkler.slurry",
				menu.slurry(), SprinklerBlockEntity.TANK_CAPACITY),
			8, 20, TEXT, false);
		graphics.drawString(font,
			Component.translatable("createhusbandry.gui.sprinkler.cost", menu.costPerSpray()),
			8, 32, TEXT, false);

		// Bordered box behind the area input, with the current area as its label.
		graphics.fill(INPUT_X, INPUT_Y, INPUT_X + INPUT_WIDTH, INPUT_Y + INPUT_HEIGHT, BOX_EDGE);
		// Filling the edge colour first and then the inset fill leaves a 1-pixel border. These
		// coordinates are relative to the GUI corner, while the widget adds leftPos and topPos to
		// the same constants.
		graphics.fill(INPUT_X + 1, INPUT_Y + 1, INPUT_X + INPUT_WIDTH - 1, INPUT_Y + INPUT_HEIGHT - 1, BOX_FILL);
		graphics.drawString(font,
			Component.translatable("createhusbandry.gui.sprinkler.area", menu.area(), menu.area()),
			INPUT_X + LABEL_INSET_X, INPUT_Y + LABEL_INSET_Y, 0xFFFFFF, true);

		// Both branches draw on the same line at y=68, so only one of them shows.
		if (!menu.running()) {
			graphics.drawString(font, Component.translatable("createhusbandry.gui.no_rotation")
					.withStyle(ChatFormatting.DARK_RED),
				8, 68, 0xFFFFFF, false);
			return;
		}
		// Running: the live area readout doubles as the status line.
		graphics.drawString(font,
			Component.translatable("createhusbandry.gui.sprinkler.spraying",
				menu.area(), menu.area()),
			8, 68, TEXT, false);
	}
}
