// Stand-in for Minecraft's Goat: an animal that breeds on wheat.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Goat extends Animal {
    public Goat(EntityType<? extends Goat> type, Level level) { super(type, level); setMaxHealth(10f); setSpeed(0.2f); }
    @Override public boolean isFood(ItemStack stack) { return stack.is(Items.WHEAT); }
}
