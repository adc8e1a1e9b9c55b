// Stand-in for Minecraft's CollisionContext: who asks for a block's shape (an entity or nobody).
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext empty() { return () -> null; }
    static CollisionContext of(Entity entity) { return () -> entity; }
    @Nullable Entity getEntity();
}
