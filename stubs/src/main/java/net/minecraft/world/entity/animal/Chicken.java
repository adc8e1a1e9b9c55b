// Stand-in for Minecraft's Chicken: an animal that breeds on seeds.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); setMaxHealth(4f); setSpeed(0.25f); }
    /**
     * Vanilla also accepts torchflower seeds and pitcher pods.
     */
    @Override public boolean isFood(ItemStack stack) { return isAny(stack, Items.WHEAT_SEEDS, Items.MELON_SEEDS, Items.PUMPKIN_SEEDS, Items.BEETROOT_SEEDS); }
}
