// Stand-in for Minecraft's Wolf: a tamable animal that breeds on meat.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); setMaxHealth(8f); setSpeed(0.3f); }
    @Override public boolean isFood(ItemStack stack) { return isAny(stack, Items.BEEF, Items.PORKCHOP, Items.MUTTON, Items.CHICKEN, Items.RABBIT); }
}
