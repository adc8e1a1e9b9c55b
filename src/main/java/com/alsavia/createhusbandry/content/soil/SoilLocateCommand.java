/*
 * Registers a server command that scans the cube of positions within RADIUS of where it runs for
 * any of the three soil blocks, then reports the closest one with its rounded distance. The
 * command path leads to locate, which does the scan and uses isSoil as its test.
 */
package com.alsavia.createhusbandry.content.soil;

import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/**
 * {@code /createhusbandry soil locate}: finds the nearest soil block (any of the three stages)
 * around where the command runs, since soil cannot be crafted and has to be found.
 */
public class SoilLocateCommand {

    /** How far the search reaches from the command's position, along each axis. */
    public static final int RADIUS = 32;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("createhusbandry")
                .then(Commands.literal("soil")
                        .then(Commands.literal("locate")
                                .executes(SoilLocateCommand::locate))));
    }

    /**
     * Returns 1 when a soil block is found and 0 when none is, and that becomes the command's
     * result.
     */
    private static int locate(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerLevel level = source.getLevel();
        BlockPos origin = BlockPos.containing(source.getPosition());

        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        // The cube is 65 blocks on a side. The cheap distance check runs first, so a block state
        // is only read for positions closer than the best match so far.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-RADIUS, -RADIUS, -RADIUS), origin.offset(RADIUS, RADIUS, RADIUS))) {
            double distance = pos.distSqr(origin);
            if (distance < best && isSoil(level.getBlockState(pos))) {
                best = distance;
                // betweenClosed hands out one mutable position that it reuses, so a match must be
                // copied before the loop moves on.
                nearest = pos.immutable();
            }
        }

        if (nearest == null) {
            source.sendFailure(Component.translatable("createhusbandry.soil.locate.failed"));
            return 0;
        }
        // The success lambda can only capture an effectively final variable, and nearest is
        // reassigned in the loop.
        BlockPos found = nearest;
        // Here best is a squared distance: a find 3 blocks across and 4 down gives 25, which
        // becomes 5.
        int blocks = (int) Math.round(Math.sqrt(best));
        source.sendSuccess(() -> Component.translatable("createhusbandry.soil.locate.success",
                found.getX(), found.getY(), found.getZ(), blocks), false);
        return 1;
    }

    private static boolean isSoil(BlockState state) {
        return state.is(HusbandryBlocks.SOIL.get()) || state.is(HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get())
                || state.is(HusbandryBlocks.FERTILE_SOIL.get());
    }
}
