// Stand-in for NeoForge's EntityRenderersEvent: mod-bus events registering entity and block entity renderers, then adding layers to them.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) { EntityRenderers.register(entityType, provider); }
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { BlockEntityRenderers.register(type, provider); }
    }
    // Fired after RegisterRenderers; the renderers handed out are the ones the client keeps, so added layers stay.
    public static class AddLayers extends EntityRenderersEvent {
        public <T extends LivingEntity, R extends EntityRenderer<? extends T>> R getRenderer(EntityType<? extends T> entityType) {
            return (R) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entityType);
        }
    }
}
