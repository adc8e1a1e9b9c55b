package com.alsavia.createhusbandry.content.churn;

import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the Milk Churn.
 *
 * <p>Draws the milk tank, a source status line (stored milk, nearby cow, or none)
 * coloured by whether a source is available, and either a no-rotation warning or
 * the churning progress.
 */
public class ChurnScreen extends HusbandryScreen<ChurnMenu> {

    /**
     * Opaque off-white for the milk fill.
     */
    private static final int MILK_ARGB = 0xFFF7F3EC;

    public ChurnScreen(ChurnMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, "churn", ChurnMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        super.renderBg(graphics, partialTicks, mouseX, mouseY);
        // The milk tank is 14 by 38 pixels at (61, 19) and reads full at TANK_CAPACITY. For
        // example, 500 mB fills half.
        renderTank(graphics, 61, 19, 14, 38, menu.milk(), ChurnBlockEntity.TANK_CAPACITY, MILK_ARGB);
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Dark green when there is enough milk or a cow nearby, dark red otherwise.
        graphics.drawString(font, Component.translatable(menu.sourceKey())
                        .withStyle(menu.hasSource() ? ChatFormatting.DARK_GREEN : ChatFormatting.DARK_RED),
                8, 64, 0xFFFFFF, false);
        // The no-rotation warning takes the progress row (76), so only one of the two shows.
        if (!menu.running()) {
            graphics.drawString(font, Component.translatable("createhusbandry.gui.no_rotation")
                            .withStyle(ChatFormatting.DARK_RED),
                    8, 76, 0xFFFFFF, false);
            return;
        }
        // Shows 0 to 99 percent, because progress resets on reaching PROCESS_TICKS.
        graphics.drawString(font, Component.translatable("createhusbandry.gui.progress",
                menu.progressPercent()), 8, 76, 0x5C554D, false);
    }
}
