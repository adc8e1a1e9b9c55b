// Stand-in for Minecraft's BlockPlaceContext: where a block would be placed.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;
    public BlockPlaceContext(UseOnContext context) { this(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult()); }
    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        relativePos = hit.getBlockPos().relative(hit.getDirection());
        replaceClicked = level.getBlockState(hit.getBlockPos()).canBeReplaced(this);
    }
    @Override public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : relativePos; }
    public boolean canPlace() { return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced(this); }
    // The axis the player looks along most, as a direction.
    public Direction getNearestLookingDirection() {
        if (getPlayer() == null) return Direction.DOWN;
        Vec3 l = getPlayer().getLookAngle();
        double ax = Math.abs(l.x), ay = Math.abs(l.y), az = Math.abs(l.z);
        // Takes the look vector's largest component, with ties going to Y and then X; Minecraft
        // ranks directions from the player's view angles instead.
        return ay >= ax && ay >= az ? (l.y > 0 ? Direction.UP : Direction.DOWN) : ax >= az ? (l.x > 0 ? Direction.EAST : Direction.WEST) : l.z > 0 ? Direction.SOUTH : Direction.NORTH;
    }
}
