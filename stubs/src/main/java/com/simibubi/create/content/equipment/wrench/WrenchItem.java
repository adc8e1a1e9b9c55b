// Stand-in for Create's WrenchItem: turns IWrenchable blocks it is used on.
package com.simibubi.create.content.equipment.wrench;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.state.*;
public class WrenchItem extends Item {
    public WrenchItem(Properties properties) { super(properties); }
    @Override public InteractionResult useOn(UseOnContext context) {
        BlockState state = context.getLevel().getBlockState(context.getClickedPos());
        // Ignores sneaking; Create's wrench picks the block up instead when the player sneaks.
        return state.getBlock() instanceof IWrenchable wrenchable ? wrenchable.onWrenched(state, context) : InteractionResult.PASS;
    }
}
