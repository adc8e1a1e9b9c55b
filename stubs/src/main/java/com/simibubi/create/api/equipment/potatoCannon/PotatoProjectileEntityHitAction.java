// Stand-in for Create's PotatoProjectileEntityHitAction: what a potato cannon projectile does to an entity it hits; chosen by its codec's id.
package com.simibubi.create.api.equipment.potatoCannon;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

public interface PotatoProjectileEntityHitAction {
    enum Type { PRE_HIT, ON_HIT }

    boolean execute(ItemStack projectile, EntityHitResult ray, Type type);

    MapCodec<? extends PotatoProjectileEntityHitAction> codec();
}
