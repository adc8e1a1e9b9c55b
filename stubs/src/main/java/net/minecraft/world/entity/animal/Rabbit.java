// Stand-in for Minecraft's Rabbit: an animal that breeds on carrots.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Rabbit extends Animal {
    public Rabbit(EntityType<? extends Rabbit> type, Level level) { super(type, level); setMaxHealth(3f); setSpeed(0.3f); }
    @Override public boolean isFood(ItemStack stack) { return isAny(stack, Items.CARROT, Items.GOLDEN_CARROT); }
}
