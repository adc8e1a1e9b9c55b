// Stand-in for Minecraft's AbstractHorse: a horse kind and its breeding food.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    /**
     * Fixed health and speed; vanilla rolls these per horse.
     */
    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); setMaxHealth(20f); setSpeed(0.225f); }
    @Override public boolean isFood(ItemStack stack) { return isAny(stack, Items.WHEAT, Items.SUGAR, Items.HAY_BLOCK, Items.APPLE, Items.GOLDEN_CARROT); }
}
