// Stand-in for Minecraft's Llama: a llama, which breeds on wheat and hay.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Llama extends AbstractChestedHorse {
    public Llama(EntityType<? extends Llama> type, Level level) { super(type, level); }

    @Override public boolean isFood(net.minecraft.world.item.ItemStack stack) { return isAny(stack, net.minecraft.world.item.Items.WHEAT, net.minecraft.world.item.Items.HAY_BLOCK); }
}
