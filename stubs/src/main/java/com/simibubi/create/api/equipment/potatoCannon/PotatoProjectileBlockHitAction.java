// Stand-in for Create's PotatoProjectileBlockHitAction: what a potato cannon projectile does to a block it hits; chosen by its codec's id.
package com.simibubi.create.api.equipment.potatoCannon;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.BlockHitResult;

public interface PotatoProjectileBlockHitAction {
    boolean execute(LevelAccessor level, ItemStack projectile, BlockHitResult ray);

    MapCodec<? extends PotatoProjectileBlockHitAction> codec();
}
