// Stand-in for NeoForge's EntityTickEvent: game-bus events around each entity's tick, posted by ServerLevel#tick.
package net.neoforged.neoforge.event.tick;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.*;
public abstract class EntityTickEvent extends Event {
    private final Entity entity;
    protected EntityTickEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
    public static class Pre extends EntityTickEvent implements ICancellableEvent { public Pre(Entity entity) { super(entity); } }
    public static class Post extends EntityTickEvent { public Post(Entity entity) { super(entity); } }
}
