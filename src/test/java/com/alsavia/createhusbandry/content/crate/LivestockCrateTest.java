/*
 * Tests the livestock crate end to end with one TestWorld and its player. Animals are caught into
 * a filled crate item and placed as a crate at the origin. Funnels walk animals out of and into
 * the crate, and the occupant must survive a save and load and being broken into a drop. The
 * helpers catch animals, list nearby cows and set up andesite funnels that face the crate.
 */
package com.alsavia.createhusbandry.content.crate;

import static org.junit.jupiter.api.Assertions.*;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryDataComponents;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.logistics.funnel.AbstractDirectionalFunnelBlock;
import com.simibubi.create.content.logistics.funnel.FunnelBlock;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class LivestockCrateTest {
    /**
     * The origin, where world.use on the block below puts every placed crate.
     */
    static final BlockPos CRATE = new BlockPos(0, 0, 0);
    final TestWorld world = new TestWorld();

    ItemStack emptyCrate() {
        return new ItemStack(HusbandryBlocks.LIVESTOCK_CRATE.get());
    }

    /** Catches the animal with an empty crate and returns the filled crate the player was given. */
    ItemStack catchIn(Animal animal) {
        // The catch must consume the action; the filled crate is then the first inventory stack
        // carrying CRATED_ANIMAL.
        assertTrue(world.useOn(animal, emptyCrate()).consumesAction());
        return world.player.getInventory().items.stream().filter(s -> s.has(HusbandryDataComponents.CRATED_ANIMAL.get())).findFirst().orElseThrow();
    }

    List<Cow> cows() {
        // Counts cows within 8 blocks of the crate's block, which covers every cow these tests
        // spawn.
        return world.level.getEntitiesOfClass(Cow.class, new AABB(CRATE).inflate(8));
    }

    void funnel(Direction side, boolean extracting) {
        // The funnel sits on the given side and faces back toward the crate; extracting decides
        // whether it takes an animal out or puts one in.
        world.level.setBlockAndUpdate(CRATE.relative(side), AllBlocks.ANDESITE_FUNNEL.get().defaultBlockState()
                .setValue(AbstractDirectionalFunnelBlock.FACING, side.getOpposite()).setValue(FunnelBlock.EXTRACTING, extracting));
    }

    @Test
    void catchesAnAnimalAndPlacesItInTheCrate() {
        Cow cow = world.spawn(EntityType.COW, 1, 0, 1);
        cow.setCustomName(Component.literal("Daisy"));
        ItemStack filled = catchIn(cow);
        assertTrue(cow.isRemoved());
        assertTrue(cows().isEmpty());
        assertEquals(1, filled.getMaxStackSize());
        assertEquals("Livestock Crate (Daisy)", filled.getHoverName().getString());

        world.use(CRATE.below(), filled);
        LivestockCrateBlockEntity crate = (LivestockCrateBlockEntity) world.level.getBlockEntity(CRATE);
        assertTrue(crate.occupied());
        assertEquals("Daisy", crate.occupant().name().getString());
    }

    @Test
    void anotherPlayersPetIsRefused() {
        ServerPlayer owner = new ServerPlayer(world.server, world.level);
        Wolf pet = world.spawn(EntityType.WOLF, 1, 0, 1);
        pet.tame(owner);
        ItemStack crate = emptyCrate();
        assertFalse(world.useOn(pet, crate).consumesAction());
        assertFalse(pet.isRemoved());
        assertEquals(1, crate.getCount());
        assertFalse(crate.has(HusbandryDataComponents.CRATED_ANIMAL.get()));
    }

    @Test
    void funnelsWalkAnimalsOutAndIn() {
        world.use(CRATE.below(), catchIn(world.spawn(EntityType.COW, 1, 0, 1)));
        LivestockCrateBlockEntity crate = (LivestockCrateBlockEntity) world.level.getBlockEntity(CRATE);
        funnel(Direction.EAST, true);
        assertTrue(world.tickUntil(() -> !crate.occupied(), 20));
        assertEquals(1, cows().size());
        assertEquals(new BlockPos(2, 0, 0), cows().get(0).blockPosition());

        // An inserting funnel on the west side takes the untamed cow nearest the funnel, never a pet.
        world.level.removeBlock(CRATE.relative(Direction.EAST), false);
        funnel(Direction.WEST, false);
        Wolf pet = world.spawn(EntityType.WOLF, -1.5, 0, 0.5);
        pet.tame(world.player);
        // The near cow stands closer to the west funnel than the farther one, so distance alone
        // decides which is taken.
        Cow near = world.spawn(EntityType.COW, -2, 0, 1), farther = world.spawn(EntityType.COW, -2.5, 0, 2);
        // A cow riding something is taken off it and kept whole.
        near.startRiding(pet, true);
        assertTrue(world.tickUntil(crate::occupied, 20));
        assertTrue(near.isRemoved());
        assertFalse(farther.isRemoved() || pet.isRemoved());
        // The stored data keeps the caught cow's UUID, so the same animal is kept rather than a
        // new one.
        assertEquals(near.getUUID(), crate.occupant().data().getUUID("UUID"));
    }

    @Test
    void occupantSurvivesSaveLoadAndBreaking() {
        world.use(CRATE.below(), catchIn(world.spawn(EntityType.COW, 1, 0, 1)));
        LivestockCrateBlockEntity crate = (LivestockCrateBlockEntity) world.level.getBlockEntity(CRATE);
        var saved = crate.saveWithoutMetadata(world.level.registryAccess());
        LivestockCrateBlockEntity other = world.place(HusbandryBlocks.LIVESTOCK_CRATE.get(), new BlockPos(3, 0, 3));
        other.loadWithComponents(saved, world.level.registryAccess());
        assertEquals(crate.occupant(), other.occupant());
        assertInstanceOf(Cow.class, other.displayed());

        world.player.gameMode.destroyBlock(CRATE);
        List<ItemEntity> drops = world.level.getEntitiesOfClass(ItemEntity.class, new AABB(CRATE).inflate(1));
        assertEquals(1, drops.size());
        assertEquals(crate.occupant(), drops.get(0).getItem().get(HusbandryDataComponents.CRATED_ANIMAL.get()));
    }
}
