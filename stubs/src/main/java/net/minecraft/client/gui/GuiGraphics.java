// Stand-in for Minecraft's GuiGraphics: records what is drawn (resolved strings, fills, blits, items) at screen positions.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

public class GuiGraphics {
    // Positions are after the pose transform, so labels drawn window-relative come out in screen coordinates.
    public record Text(String text, int x, int y, int color, boolean shadow) {}
    public record Fill(int x1, int y1, int x2, int y2, int color) {}
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {}
    public record Item(ItemStack stack, int x, int y) {}
    public final List<Text> strings = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    /**
     * The buffer source is ignored and nothing is rendered. Each call only appends a record to the
     * public lists, unlike Minecraft, which draws through that buffer.
     */
    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) { this.minecraft = minecraft; }
    public PoseStack pose() { return pose; }
    public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
    public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }
    private int[] at(float x, float y) {
        Vector3f v = pose.last().pose().transformPosition(x, y, 0, new Vector3f());
        return new int[] {Math.round(v.x), Math.round(v.y)};
    }
    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        int[] p = at(x, y);
        strings.add(new Text(text, p[0], p[1], color & 0xFFFFFF, shadow));
        return x + font.width(text) + (shadow ? 1 : 0);
    }
    // A colour in the text's own style wins over the one passed, as in the real font renderer.
    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        TextColor styled = text.getStyle().getColor();
        return drawString(font, text.getString(), x, y, styled != null ? styled.getValue() : color, shadow);
    }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
    public void fill(int x1, int y1, int x2, int y2, int color) {
        int[] a = at(x1, y1), b = at(x2, y2);
        fills.add(new Fill(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]), color));
    }
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        int[] p = at(x, y);
        blits.add(new Blit(texture, p[0], p[1], u, v, width, height));
    }
    public void renderItem(ItemStack stack, int x, int y) { int[] p = at(x, y); if (!stack.isEmpty()) items.add(new Item(stack, p[0], p[1])); }
}
