// Stand-in for Create's AbstractSimiContainerScreen: a container screen whose subclass sets its window size.
package com.simibubi.create.foundation.gui.menu;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public abstract class AbstractSimiContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    public AbstractSimiContainerScreen(T container, Inventory inv, Component title) { super(container, inv, title); }
    protected void setWindowSize(int width, int height) { imageWidth = width; imageHeight = height; }
}
