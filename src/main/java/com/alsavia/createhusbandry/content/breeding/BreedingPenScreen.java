/*
 * Draws the Breeding Pen's panel and turns its six buttons into menu clicks. Each button press is
 * sent by id to the server, which applies it in the menu's clickMenuButton; the labels then redraw
 * from the menu's synced values. The tag filter row is drawn in the filter's dye colour, scaled
 * down when too bright. The bottom line shows one of three things in priority order: a missing
 * rotation, a stopped status, or the progress percentage.
 */
package com.alsavia.createhusbandry.content.breeding;

import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.gui.HusbandryScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.DyeColor;

/** The comfort readout — see {@link BreedingPenMenu}. */
public class BreedingPenScreen extends HusbandryScreen<BreedingPenMenu> {

    private static final int TEXT = 0x5C554D;
    /**
     * Width and height of each square button, in pixels.
     */
    private static final int BUTTON = 14;

    /**
     * Dyed label colours brighter than this luma are darkened down to it so they stay readable
     * on the panel.
     */
    private static final int MAX_LABEL_LUMA = 150;

    public BreedingPenScreen(BreedingPenMenu menu, Inventory inv, Component title) {
        super(menu, inv, title, "breeding_pen", BreedingPenMenu.MACHINE_HEIGHT);
    }

    @Override
    protected void init() {
        super.init();
        // Target, tag filter and limit rows, each with a pair of buttons on the right.
        addButton("<", 130, 17, BreedingPenMenu.BUTTON_PREV_TARGET);
        // Buttons sit at x 130 and 148, leaving 4 pixels between a 14-pixel button and its
        // partner; rows are 18 pixels apart.
        addButton(">", 148, 17, BreedingPenMenu.BUTTON_NEXT_TARGET);
        addButton("<", 130, 35, BreedingPenMenu.BUTTON_PREV_TAG);
        addButton(">", 148, 35, BreedingPenMenu.BUTTON_NEXT_TAG);
        addButton("-", 130, 53, BreedingPenMenu.BUTTON_LIMIT_DOWN);
        addButton("+", 148, 53, BreedingPenMenu.BUTTON_LIMIT_UP);
    }

    private void addButton(String label, int x, int y, int id) {
        addRenderableWidget(Button.builder(Component.literal(label), button -> press(id))
                .bounds(leftPos + x, topPos + y, BUTTON, BUTTON)
                .build());
    }

    /** The tag filter's own dye as text colour, darkened to the luma cap if it is brighter. */
    private int tagTextColour() {
        DyeColor dye = menu.tagFilter().dye();
        if (dye == null) {
            return TEXT;
        }
        // Only the low 24 bits are unpacked into channels, so the result carries no alpha.
        int rgb = dye.getTextureDiffuseColor();
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        // Weighted brightness from the three channels; for example, r = g = b = 200 gives 200,
        // which exceeds 150, so each channel is scaled by 0.75 down to 150.
        int luma = (r * 299 + g * 587 + b * 114) / 1000;
        if (luma > MAX_LABEL_LUMA) {
            // Scaling every channel by the same factor keeps the hue while bringing luma down to
            // the cap.
            float scale = MAX_LABEL_LUMA / (float) luma;
            r = Math.round(r * scale);
            g = Math.round(g * scale);
            b = Math.round(b * scale);
        }
        return (r << 16) | (g << 8) | b;
    }

    private void press(int id) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.gameMode != null) {
            // Sends the button id to the server for this container; nothing is sent when there is
            // no game mode.
            mc.gameMode.handleInventoryButtonClick(menu.containerId, id);
        }
    }

    @Override
    protected void renderMachineLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Coordinates are panel-local.
        ComfortReport comfort = menu.comfort();
        // Each label's y is 4 below its button row's top so the text sits level with the buttons.
        graphics.drawString(font, Component.translatable("createhusbandry.gui.breeding.target",
                Component.translatable(menu.target().translationKey())), 8, 21, TEXT, false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.breeding.tag",
                Component.translatable(menu.tagFilter().translationKey())), 8, 39, tagTextColour(), false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.breeding.herd", menu.herd(), menu.limit()),
                8, 57, TEXT, false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.breeding.babies", menu.babies()),
                8, 69, TEXT, false);
        graphics.drawString(font, Component.translatable("createhusbandry.gui.comfort",
                Component.translatable(comfort.grade().translationKey()).withStyle(comfort.grade().colour())),
                8, 81, TEXT, false);

        // The bottom line: an idle pen says why; a running one shows its progress.
        if (!menu.running()) {
            // A stopped pen is reported first, whatever its last status was.
            graphics.drawString(font, Component.translatable("createhusbandry.gui.no_rotation")
                .withStyle(ChatFormatting.DARK_RED), 8, 96, 0xFFFFFF, false);
            return;
        }
        BreedingStatus status = menu.status();
        // Any status other than RUNNING is shown in its own colour in place of the percentage.
        if (status != BreedingStatus.RUNNING) {
            graphics.drawString(font, Component.translatable(status.translationKey())
                .withStyle(status.colour()), 8, 96, 0xFFFFFF, false);
            return;
        }
        graphics.drawString(font, Component.translatable("createhusbandry.gui.progress",
            menu.progress()), 8, 96, TEXT, false);
    }

}
