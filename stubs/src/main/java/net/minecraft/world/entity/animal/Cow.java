// Stand-in for Minecraft's Cow: an animal that breeds on wheat.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    public Cow(EntityType<? extends Cow> type, Level level) { super(type, level); setMaxHealth(10f); setSpeed(0.2f); }
    @Override public boolean isFood(ItemStack stack) { return stack.is(Items.WHEAT); }
}
