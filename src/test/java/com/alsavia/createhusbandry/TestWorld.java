package com.alsavia.createhusbandry;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * A fresh stand-in world for one test: the mod is loaded through the loader once per run, then each
 * world gets its own server, level, a player at the origin and a stone floor at y = -1.
 */
public final class TestWorld {
    static {
        ModLoader.load(Dist.CLIENT);
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = new ServerPlayer(server, level);

    public TestWorld() {
        client();
        level.addFreshEntity(player);
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 8; z++)
                level.setBlockAndUpdate(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState());
    }

    /** Places the block's default state; returns the block entity it made, if any. */
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> T place(Block block, BlockPos pos) {
        return place(block.defaultBlockState(), pos);
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> T place(BlockState state, BlockPos pos) {
        level.setBlockAndUpdate(pos, state);
        return (T) level.getBlockEntity(pos);
    }

    /** The player uses the block at pos, from above, holding stack in the main hand. */
    public InteractionResult use(BlockPos pos, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    public <E extends Entity> E spawn(EntityType<E> type, double x, double y, double z) {
        E entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            level.tick();
    }

    /**
     * Points the stand-in client at this world, with its own player and nothing open or aimed at,
     * as single player does; each world does so when it is made.
     */
    public Minecraft client() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.level.serverLevel() != level) {
            mc.setScreen(null);
            mc.hitResult = null;
            mc.options.hideGui = false;
            mc.level = new ClientLevel(level);
            mc.player = new LocalPlayer(mc, mc.level);
        }
        return mc;
    }

    /** Ticks until done holds, at most max ticks; returns whether it came to hold. */
    public boolean tickUntil(java.util.function.BooleanSupplier done, int max) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++)
            level.tick();
        return done.getAsBoolean();
    }

    /** A client's copy of the machine, read from the last packet its sendData sent. */
    @SuppressWarnings("unchecked")
    public <T extends KineticBlockEntity> T clientCopy(T be) {
        T copy = (T) be.getType().create(be.getBlockPos(), be.getBlockState());
        copy.handleUpdateTag(be.sentData.get(be.sentData.size() - 1), level.registryAccess());
        return copy;
    }

    /** The player uses stack, held in the main hand, on the entity. */
    public InteractionResult useOn(Entity target, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }
}
