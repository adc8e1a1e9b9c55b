// Stand-in for Minecraft's BlockEntityRendererProvider: the factory a renderer is registered as, with its creation context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);
    class Context {}
}
