// Stand-in for Minecraft's EntityRendererProvider: the factory an entity renderer is registered as, with its creation context.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);
    class Context {}
}
