package com.alsavia.createhusbandry.content.gui;

import com.simibubi.create.AllItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Opens a machine's menu when its block is used, leaving Create's wrench to do its own job. */
public final class MenuOpener {

    private MenuOpener() {}

    /**
     * For a block's useItemOn: the wrench skips the block's own use so the wrench item acts, and
     * anything else falls through to useWithoutItem, which opens the menu.
     */
    public static ItemInteractionResult deferToWrench(ItemStack stack) {
        return stack.is(AllItems.WRENCH.get())
                ? ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION
                : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Opens the menu of the block entity at pos. The client only reports success; the server
     * opens the menu and writes the position for HusbandryMenu#readBlockEntity to read back.
     */
    public static InteractionResult open(Level level, BlockPos pos, Player player) {
        if (level.isClientSide)
            return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer serverPlayer) || !(level.getBlockEntity(pos) instanceof MenuProvider provider))
            return InteractionResult.PASS;
        serverPlayer.openMenu(provider, buf -> buf.writeBlockPos(pos));
        return InteractionResult.CONSUME;
    }
}
