// Stand-in for Minecraft's BlockEntityRendererProvider: the factory a renderer is registered as, with its creation context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
        public EntityRenderDispatcher getEntityRenderer() {
            return Minecraft.getInstance().getEntityRenderDispatcher();
        }

        public Font getFont() {
            return Minecraft.getInstance().font;
        }
    }
}
