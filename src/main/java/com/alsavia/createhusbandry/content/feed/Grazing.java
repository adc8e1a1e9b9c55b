package com.alsavia.createhusbandry.content.feed;

import com.alsavia.createhusbandry.registry.HusbandryAttachments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Sends an urged sheep off to graze: while the urge lasts, a sheared adult sheep walks to nearby grass and
 * eats it the way the vanilla eat-block goal does.
 */
@EventBusSubscriber(modid = "createhusbandry")
public class Grazing {
    /**
     * How long, in ticks, an urged sheep keeps looking for grass.
     */
    public static final int URGE_TICKS = 20 * 60;

    /** 20 ticks is a check a second. */
    private static final int CHECK_INTERVAL = 20;
    private static final int SEARCH_RADIUS = 6;
    private static final double SPEED = 1.1;

    /**
     * Makes a sheep seek grass for the next {@link #URGE_TICKS} ticks.
     */
    public static void urge(Sheep sheep) {
        // Stores an absolute game-time deadline. 0 means no urge, and a new urge replaces the old
        // deadline.
        sheep.setData(HusbandryAttachments.GRAZE_URGE.get(), sheep.level().getGameTime() + URGE_TICKS);
    }

    private static void clear(Sheep sheep) {
        sheep.setData(HusbandryAttachments.GRAZE_URGE.get(), 0L);
    }

    @SubscribeEvent
    public static void onSheepTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof Sheep sheep)) return;
        if (!(sheep.level() instanceof ServerLevel level)) return;
        // Checks once a second per sheep, and each sheep's own tickCount staggers when that
        // happens.
        if (sheep.tickCount % CHECK_INTERVAL != 0) return;

        long due = sheep.getData(HusbandryAttachments.GRAZE_URGE.get());
        if (due == 0) return;

        // The urge ends when it runs out, or when the sheep is no longer a sheared adult.
        if (level.getGameTime() > due || !sheep.isSheared() || sheep.isBaby()) {
            clear(sheep);
            return;
        }

        // One meal ends the urge.
        if (eat(level, sheep)) {
            clear(sheep);
            return;
        }

        // Head for the nearest grass once the sheep has nowhere else to go.
        if (sheep.getNavigation().isDone()) {
            BlockPos grass = findGrass(level, sheep);
            // Adding 0.5 aims at the block's centre.
            if (grass != null) sheep.getNavigation().moveTo(grass.getX() + 0.5, grass.getY(), grass.getZ() + 0.5, SPEED);
        }
    }

    /** Mirrors EatBlockGoal: eats short grass where the sheep stands, or turns the grass block below to dirt. */
    private static boolean eat(ServerLevel level, Sheep sheep) {
        boolean griefing = level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
        BlockPos at = sheep.blockPosition();

        if (level.getBlockState(at).is(Blocks.SHORT_GRASS)) {
            // Without mob griefing the sheep still eats and regrows its wool, but no block
            // changes.
            if (griefing) level.destroyBlock(at, false);
            sheep.ate();
            return true;
        }

        BlockPos below = at.below();
        if (level.getBlockState(below).is(Blocks.GRASS_BLOCK)) {
            if (griefing) {
                // The same level event EatBlockGoal sends before turning the block to dirt.
                // UPDATE_CLIENTS sends the change to clients.
                level.levelEvent(2001, below, Block.getId(Blocks.GRASS_BLOCK.defaultBlockState()));
                level.setBlock(below, Blocks.DIRT.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
            sheep.ate();
            return true;
        }

        return false;
    }

    private static BlockPos findGrass(ServerLevel level, Sheep sheep) {
        BlockPos origin = sheep.blockPosition();
        BlockPos best = null;
        double nearest = Double.MAX_VALUE;

        // A box 13 wide, 13 deep and 3 high, from one block below the sheep to one above.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-SEARCH_RADIUS, -1, -SEARCH_RADIUS), origin.offset(SEARCH_RADIUS, 1, SEARCH_RADIUS))) {
            if (!level.getBlockState(pos).is(Blocks.SHORT_GRASS) && !level.getBlockState(pos).is(Blocks.GRASS_BLOCK)) continue;

            // Squared distance is enough to rank; on a tie the first block found is kept.
            double distance = pos.distSqr(origin);
            if (distance < nearest) {
                nearest = distance;
                // betweenClosed reuses one mutable position, so the kept one must be copied.
                best = pos.immutable();
            }
        }

        return best;
    }
}
