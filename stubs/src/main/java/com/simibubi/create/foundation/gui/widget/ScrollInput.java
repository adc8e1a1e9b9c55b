// Stand-in for Create's ScrollInput: a number in a range that scrolling changes, calling back on each change.
package com.simibubi.create.foundation.gui.widget;
import java.util.function.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.narration.*;
import net.minecraft.network.chat.*;
public class ScrollInput extends AbstractWidget {
    protected int min, max = 16, state;
    protected Component title = Component.empty();
    protected Function<Integer, Component> formatter = i -> Component.literal(String.valueOf(i));
    protected Consumer<Integer> onScroll;
    public ScrollInput(int x, int y, int width, int height) { super(x, y, width, height, Component.empty()); }
    // The upper bound is exclusive, as in Create.
    public ScrollInput withRange(int min, int max) { this.min = min; this.max = max; return setState(state); }
    public ScrollInput titled(Component title) { this.title = title; return this; }
    public ScrollInput format(Function<Integer, Component> formatter) { this.formatter = formatter; return this; }
    public ScrollInput calling(Consumer<Integer> onScroll) { this.onScroll = onScroll; return this; }
    public ScrollInput setState(int state) { this.state = Math.max(min, Math.min(max - 1, state)); setMessage(formatter.apply(this.state)); return this; }
    public int getState() { return state; }
    public Component getTitle() { return title; }
    public void onChanged() { setMessage(formatter.apply(state)); if (onScroll != null) onScroll.accept(state); }
    /**
     * Each notch moves the value by exactly one in this stub, Shift included, unlike Create's
     * ScrollInput, which takes bigger steps with Shift and can use a step function.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int previous = state;
        setState(state + (int) Math.signum(scrollY));
        if (state != previous) onChanged();
        return true;
    }
    @Override protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {}
    @Override protected void updateWidgetNarration(NarrationElementOutput output) {}
}
