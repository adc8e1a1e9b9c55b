package com.alsavia.createhusbandry.content.sprinkler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryFluidTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import org.junit.jupiter.api.Test;

/**
 * Checks that slurry is registered under the expected ids as a flowing fluid, a bucket and a block
 * whose default state holds the source fluid. It also checks that standing in slurry gives nausea.
 * Three mobs are spawned: one in a source block, one in a flowing block and one on dry ground.
 * None has nausea after 19 ticks. After the twentieth tick the two in slurry have it and the dry
 * one does not.
 */
class SlurryTest {

    @Test
    void registeredSlurryBringsNauseaOnTheTwentyTickCheck() {
        TestWorld world = new TestWorld();
        var fluid = HusbandryFluidTypes.SLURRY;
        // The handle's own get() is the flowing fluid; the source is reached through getSource().
        assertEquals("createhusbandry:flowing_slurry", BuiltInRegistries.FLUID.getKey(fluid.get()).toString());
        assertEquals("createhusbandry:slurry_bucket", BuiltInRegistries.ITEM.getKey(fluid.getBucket().orElseThrow()).toString());
        Block slurry = fluid.getBlock().orElseThrow();
        assertEquals("createhusbandry:slurry", BuiltInRegistries.BLOCK.getKey(slurry).toString());
        assertEquals(fluid.getSource(), slurry.defaultBlockState().getFluidState().getType());
        world.place(slurry, BlockPos.ZERO);
        // A nonzero LEVEL makes this block flowing rather than a source, so both kinds of slurry
        // are covered.
        world.place(slurry.defaultBlockState().setValue(LiquidBlock.LEVEL, 2), new BlockPos(2, 0, 0));
        LivingEntity inSource = world.spawn(EntityType.COW, 0.5, 0, 0.5);
        LivingEntity inFlow = world.spawn(EntityType.PIG, 2.5, 0, 0.5);
        LivingEntity dry = world.spawn(EntityType.COW, 4.5, 0, 0.5);

        // No effect at 19 ticks and the effect at 20 pins the check to the twentieth tick rather
        // than every tick.
        world.tick(19);
        assertFalse(inSource.hasEffect(MobEffects.CONFUSION));
        world.tick(1);
        assertTrue(inSource.hasEffect(MobEffects.CONFUSION));
        assertTrue(inFlow.hasEffect(MobEffects.CONFUSION));
        assertFalse(dry.hasEffect(MobEffects.CONFUSION));
    }
}
