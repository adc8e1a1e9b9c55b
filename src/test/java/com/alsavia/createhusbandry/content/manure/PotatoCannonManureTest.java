/*
 * Tests manure as a potato cannon projectile, through the projectile type registered for the
 * manure item. An entity hit applies manure stain and nausea with a particle burst and a sound. A
 * block hit grows a pile or sets one against the struck face. On a client level neither kind of
 * hit has any effect. hit() fires at a block face and reads the layers at a chosen floor spot.
 */
package com.alsavia.createhusbandry.content.manure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryEffects;
import com.simibubi.create.api.equipment.potatoCannon.PotatoCannonProjectileType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class PotatoCannonManureTest {

    private final TestWorld world = new TestWorld();
    private final ItemStack manure = new ItemStack(HusbandryBlocks.MANURE.get());
    /**
     * orElseThrow fails construction of every test if manure has no cannon projectile type.
     */
    private final PotatoCannonProjectileType type = PotatoCannonProjectileType.getTypeForItem(manure.getItem()).orElseThrow();

    /** Fires at the block at (x, y, z) on the given face and answers the layers then found at (x', 0, z'). */
    private int hit(Level level, int x, int y, int z, Direction face, int px, int pz) {
        BlockPos pos = new BlockPos(x, y, z);
        // The hit point is the struck block's centre, and the final false marks the hit as not
        // inside the block.
        type.onBlockHit(level, manure, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
        var state = world.level.getBlockState(new BlockPos(px, 0, pz));
        return state.is(HusbandryBlocks.MANURE.get()) ? state.getValue(ManureBlock.LAYERS) : 0;
    }

    @Test
    void manureShotStainsAndSickensWhatItHits() {
        Cow cow = world.spawn(EntityType.COW, 2.5, 0, 2.5);
        type.onEntityHit(manure, new EntityHitResult(cow));

        // The stain lasts 300 ticks and the confusion 160. The first recorded particle burst has
        // 24 particles, and the first sound is the honey block slide.
        assertEquals(300, cow.getEffect(HusbandryEffects.MANURE_STAINED.getDelegate()).getDuration());
        assertEquals(160, cow.getEffect(MobEffects.CONFUSION).getDuration());
        assertEquals(24, world.level.particles.get(0).count());
        assertEquals(SoundEvents.HONEY_BLOCK_SLIDE, world.level.sounds.get(0).sound());
    }

    @Test
    void blockHitsGrowPilesOrDepositAgainstTheFace() {
        world.place(Blocks.STONE, BlockPos.ZERO);
        // A hit on the east face of the stone at the origin places a one-layer pile at (1, 0, 0).
        // A hit on that pile's north face grows it to two instead of placing a new pile beside it.
        assertEquals(1, hit(world.level, 0, 0, 0, Direction.EAST, 1, 0));
        assertEquals(2, hit(world.level, 1, 0, 0, Direction.NORTH, 1, 0));
        // An up-face hit on the floor block at y = -1 lands a pile at (3, 0, 3), and the three
        // landings so far have made three sounds.
        assertEquals(1, hit(world.level, 3, -1, 3, Direction.UP, 3, 3));
        assertEquals(3, world.level.sounds.size());
        // Under the floor there is nothing to hold a pile, so nothing lands and nothing sounds.
        hit(world.level, 3, -1, 3, Direction.DOWN, 3, 3);
        assertEquals(Blocks.AIR, world.level.getBlockState(new BlockPos(3, -2, 3)).getBlock());
        assertEquals(3, world.level.sounds.size());
    }

    @Test
    void clientSideHitsDoNothing() {
        // The client level comes from the test world's client, where hits must change nothing.
        Level client = world.client().level;
        Cow cow = EntityType.COW.create(client);
        type.onEntityHit(manure, new EntityHitResult(cow));
        assertFalse(cow.hasEffect(MobEffects.CONFUSION));
        assertEquals(0, hit(client, 3, -1, 3, Direction.UP, 3, 3));
    }
}
