/*
 * Runs the soil locate command from the server console and checks its reply. It names the nearest
 * soil block within SoilLocateCommand.RADIUS and its distance, returning 1, or fails with 0 when
 * none is in range. text() turns the captured replies into strings.
 */
package com.alsavia.createhusbandry.content.soil;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SoilLocateCommandTest {

    @Test
    void consoleLineRepliesWithNearestSoilOrFails() {
        TestWorld world = new TestWorld();
        world.place(HusbandryBlocks.FERTILE_SOIL.get(), new BlockPos(6, 0, 6));
        world.place(HusbandryBlocks.SOIL.get(), new BlockPos(-3, 0, 4));
        // This block lies just beyond RADIUS along z, so it must never be reported.
        world.place(HusbandryBlocks.PARTIALLY_FERTILE_SOIL.get(), new BlockPos(0, 0, SoilLocateCommand.RADIUS + 1));
        CommandSourceStack console = world.server.createCommandSourceStack();
        assertEquals(1, world.server.getCommands().performPrefixedCommand(console, "/createhusbandry soil locate"));
        // (-3, 0, 4) is √(9 + 16) = 5 blocks away, nearer than the fertile soil at (6, 0, 6),
        // which is about 8.5 away.
        assertEquals(List.of("Nearest soil at -3, 0, 4 (5 blocks away)"), text(console.successes));

        world.level.setBlockAndUpdate(new BlockPos(6, 0, 6), Blocks.AIR.defaultBlockState());
        world.level.setBlockAndUpdate(new BlockPos(-3, 0, 4), Blocks.AIR.defaultBlockState());
        // With both in-range blocks gone, only the out-of-range block is left, so the command
        // fails.
        assertEquals(0, world.server.getCommands().performPrefixedCommand(console, "/createhusbandry soil locate"));
        assertEquals(List.of("No soil found nearby"), text(console.failures));
    }

    private static List<String> text(List<Component> replies) {
        return replies.stream().map(Component::getString).toList();
    }
}
