// Stand-in for Catnip's GuiGameElement: draws an item stack on the GUI at a position.
package net.createmod.catnip.gui.element;
import net.minecraft.client.gui.*;
import net.minecraft.world.item.*;
public class GuiGameElement {
    public static GuiItemRenderBuilder of(ItemStack stack) { return new GuiItemRenderBuilder(stack); }
    public static class GuiItemRenderBuilder {
        public final ItemStack stack;
        public double x, y, z;
        GuiItemRenderBuilder(ItemStack stack) { this.stack = stack; }
        public GuiItemRenderBuilder at(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }
        public void render(GuiGraphics graphics) { graphics.renderItem(stack, (int) x, (int) y); }
    }
}
