// Stand-in for Create's PotatoProjectileBlockHitAction: what a projectile does to a block it hits.
package com.simibubi.create.api.equipment.potatoCannon;
import com.mojang.serialization.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public interface PotatoProjectileBlockHitAction {
    boolean execute(LevelAccessor level, ItemStack projectile, BlockHitResult ray);
    MapCodec<? extends PotatoProjectileBlockHitAction> codec();
}
