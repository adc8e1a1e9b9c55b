// Stand-in for Minecraft's Llama: a llama, which breeds on wheat and hay.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Llama extends AbstractHorse {
    public Llama(EntityType<? extends Llama> type, Level level) { super(type, level); }
    @Override public boolean isFood(ItemStack stack) { return isAny(stack, Items.WHEAT, Items.HAY_BLOCK); }
}
