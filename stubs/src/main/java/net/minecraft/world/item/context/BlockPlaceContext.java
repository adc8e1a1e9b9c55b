// Stand-in for Minecraft's BlockPlaceContext: where a block would go, replacing the clicked block when it allows it.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked = true;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) { this(player.level(), player, hand, stack, hit); }
    public BlockPlaceContext(UseOnContext context) { this(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult()); }
    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        relativePos = hit.getBlockPos().relative(hit.getDirection());
        replaceClicked = level.getBlockState(hit.getBlockPos()).canBeReplaced(this);
    }

    @Override public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : relativePos; }
    public boolean canPlace() { return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced(this); }

    public Direction getNearestLookingDirection() { return getNearestLookingDirections()[0]; }
    public Direction[] getNearestLookingDirections() {
        Player player = getPlayer();
        if (player == null) return new Direction[]{Direction.DOWN, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP};
        Vec3 look = player.getLookAngle();
        Direction x = look.x > 0 ? Direction.EAST : Direction.WEST, y = look.y > 0 ? Direction.UP : Direction.DOWN, z = look.z > 0 ? Direction.SOUTH : Direction.NORTH;
        double ax = Math.abs(look.x), ay = Math.abs(look.y), az = Math.abs(look.z);
        Direction[] order = ay >= ax && ay >= az ? (ax >= az ? new Direction[]{y, x, z} : new Direction[]{y, z, x})
                : ax >= az ? (ay >= az ? new Direction[]{x, y, z} : new Direction[]{x, z, y})
                : (ay >= ax ? new Direction[]{z, y, x} : new Direction[]{z, x, y});
        return new Direction[]{order[0], order[1], order[2], order[2].getOpposite(), order[1].getOpposite(), order[0].getOpposite()};
    }
}
