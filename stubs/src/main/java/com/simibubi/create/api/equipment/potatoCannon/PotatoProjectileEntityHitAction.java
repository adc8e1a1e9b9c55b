// Stand-in for Create's PotatoProjectileEntityHitAction: what a projectile does to an entity it hits.
package com.simibubi.create.api.equipment.potatoCannon;
import com.mojang.serialization.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
public interface PotatoProjectileEntityHitAction {
    enum Type { PRE_HIT, ON_HIT }
    boolean execute(ItemStack projectile, EntityHitResult ray, Type type);
    MapCodec<? extends PotatoProjectileEntityHitAction> codec();
}
