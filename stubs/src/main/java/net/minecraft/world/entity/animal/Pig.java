// Stand-in for Minecraft's Pig: an animal that breeds on carrots, potatoes and beetroot.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Pig extends Animal {
    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); setMaxHealth(10f); setSpeed(0.25f); }
    @Override public boolean isFood(ItemStack stack) { return isAny(stack, Items.CARROT, Items.POTATO, Items.BEETROOT); }
}
