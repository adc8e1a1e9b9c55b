/*
 * Tests the muck collector as a contraption movement. drive() builds an east-facing
 * MovementContext and steps it along one row. The tests check that manure piles it passes go into
 * the given storage, fall as items when storage is null, and stay put when the context is
 * disabled.
 */
package com.alsavia.createhusbandry.content.manure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class MuckCollectorTest {

    private final TestWorld world = new TestWorld();
    private final BlockState collector = HusbandryBlocks.MUCK_COLLECTOR.getDefaultState().setValue(MuckCollectorBlock.FACING, Direction.EAST);

    private void pile(int x, int z, int layers) {
        world.place(HusbandryBlocks.MANURE.getDefaultState().setValue(ManureBlock.LAYERS, layers), new BlockPos(x, 0, z));
    }

    /** Moves the collector east along row z from x = 0 to 5 in quarter-block steps, as a contraption would. */
    private void drive(int z, ItemStackHandler storage, boolean disabled) {
        // Storage may be null, and the context is anchored at (0, 0, z).
        MovementContext context = new MovementContext(world.level, collector, new BlockPos(0, 0, z), storage);
        context.disabled = disabled;
        // Steps of 0.25 from 0.5 to 5.5 give 21 positions and pass through every block centre from
        // x = 0 to 5.
        for (double x = 0.5; x <= 5.5; x += 0.25)
            context.moveTo(new Vec3(x, 0.5, z + 0.5));
    }

    @Test
    void collectsEachPileItPassesIntoStorage() {
        pile(1, 0, 2);
        pile(2, 0, 3);
        world.place(Blocks.STONE, new BlockPos(4, 0, 0));
        ItemStackHandler storage = new ItemStackHandler(1);
        drive(0, storage, false);

        // Two layers plus three layers make 5 items, one per layer, all in the single storage
        // slot.
        assertEquals(5, storage.getStackInSlot(0).getCount());
        assertTrue(storage.getStackInSlot(0).is(HusbandryBlocks.MANURE.get().asItem()));
        for (int x = 1; x <= 2; x++)
            assertTrue(world.level.getBlockState(new BlockPos(x, 0, 0)).isAir());
        // Stone in the path is not a pile and stays in place.
        assertTrue(world.level.getBlockState(new BlockPos(4, 0, 0)).is(Blocks.STONE));
    }

    @Test
    void dropsWithoutStorageAndDoesNothingWhenDisabled() {
        pile(3, 2, 4);
        drive(2, null, false);
        // Without storage, the four layers become loose item entities, which are counted across
        // the whole world.
        int dropped = 0;
        for (var e : world.level.getAllEntities())
            dropped += e instanceof ItemEntity item ? item.getItem().getCount() : 0;
        assertEquals(4, dropped);

        pile(3, 4, 2);
        ItemStackHandler storage = new ItemStackHandler(1);
        drive(4, storage, true);
        // When disabled, the collector passes over the two-layer pile without touching it, and
        // storage stays empty.
        assertEquals(2, world.level.getBlockState(new BlockPos(3, 0, 4)).getValue(ManureBlock.LAYERS));
        assertTrue(storage.getStackInSlot(0).isEmpty());
    }
}
