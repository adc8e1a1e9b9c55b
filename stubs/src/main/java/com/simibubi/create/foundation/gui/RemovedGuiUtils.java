// Stand-in for Create's RemovedGuiUtils: draws a tooltip box beside a point, kept on screen.
package com.simibubi.create.foundation.gui;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
public class RemovedGuiUtils {
    public static void drawHoveringText(GuiGraphics graphics, List<? extends Component> textLines, int mouseX, int mouseY,
                                        int screenWidth, int screenHeight, int maxTextWidth, Font font) {
        if (textLines.isEmpty()) return;
        int width = 0;
        for (Component line : textLines) width = Math.max(width, font.width(line));
        // This stub narrows the box but never wraps lines, unlike Create's, which splits lines to
        // fit maxTextWidth.
        if (maxTextWidth > 0) width = Math.min(width, maxTextWidth);
        int height = 8 + (textLines.size() - 1) * 10;
        int x = mouseX + 12;
        if (x + width + 4 > screenWidth) x = Math.max(4, mouseX - 16 - width);
        int y = Math.max(4, Math.min(mouseY - 12, screenHeight - height - 4));
        graphics.fill(x - 3, y - 3, x + width + 3, y + height + 3, 0xF0100010);
        for (int i = 0; i < textLines.size(); i++) graphics.drawString(font, textLines.get(i), x, y + i * 10, 0xFFFFFFFF, true);
    }
}
