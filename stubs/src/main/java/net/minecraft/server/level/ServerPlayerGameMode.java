// Stand-in for Minecraft's ServerPlayerGameMode: a player using and breaking blocks, in 1.21.1's order.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    // The block's useItemOn first; on PASS_TO_DEFAULT_BLOCK_INTERACTION its useWithoutItem; then the item's useOn.
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.getBlockState(hit.getBlockPos());
        // Minecraft tests secondary use against both hands, handles spectators separately and
        // skips the item's useOn while that item is on cooldown.
        if (!player.isSecondaryUseActive() || stack.isEmpty()) {
            ItemInteractionResult result = state.useItemOn(stack, level, player, hand, hit);
            if (result == ItemInteractionResult.SUCCESS || result == ItemInteractionResult.CONSUME) return InteractionResult.SUCCESS;
            if (result == ItemInteractionResult.FAIL) return InteractionResult.FAIL;
            if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult used = state.useWithoutItem(level, player, hit);
                if (used.consumesAction()) return used;
            }
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }
    // Breaking with the main-hand item as the tool: the block hears playerWillDestroy, then playerDestroy drops its loot.
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        BlockEntity be = level.getBlockEntity(pos);
        state = state.getBlock().playerWillDestroy(level, pos, state, player);
        if (!level.removeBlock(pos, false)) return false;
        // Minecraft also damages the tool through mineBlock and checks that the player can harvest
        // the block before the drops; this stub does neither.
        if (!player.isCreative()) state.getBlock().playerDestroy(level, player, pos, state, be, player.getItemInHand(InteractionHand.MAIN_HAND).copy());
        return true;
    }
}
