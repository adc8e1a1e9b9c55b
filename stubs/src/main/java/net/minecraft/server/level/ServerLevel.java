// Stand-in for Minecraft's ServerLevel: the server's in-memory world, ticked by tick() (block entities, entities, random and scheduled block ticks, time).
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { super(false, 0L); this.server = server; integratedServer = server; }
    @Override public MinecraftServer getServer() { return server; }
    public ServerLevel getLevel() { return this; }
    /**
     * This stub always returns 1, where Minecraft returns how many players the particles were sent
     * to.
     */
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(new SpawnedParticles(options, x, y, z, count, dx, dy, dz, speed)); return 1; }
    @Nullable public Entity getEntity(UUID uuid) { for (Entity e : entities) if (!e.isRemoved() && uuid.equals(e.getUUID())) return e; return null; }
    public List<ServerPlayer> players() { return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList(); }
    public void tick(BooleanSupplier hasTimeLeft) { tick(); }
    public void tick() {
        // Minecraft advances time first, then block ticks, then entities, then block entities, so
        // this order differs.
        tickBlockEntitiesAndEntities();
        tickBlocks();
        gameTime++;
        if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)) dayTime++;
    }
    // Random ticks reach each randomly ticking block with vanilla's odds: randomTickSpeed picks per 16x16x16 section.
    private void tickBlocks() {
        int speed = getGameRules().getInt(GameRules.RULE_RANDOMTICKING);
        if (speed <= 0) return;
        for (Map.Entry<BlockPos, BlockState> e : List.copyOf(blocks.entrySet())) {
            BlockState s = e.getValue();
            for (int i = 0; i < speed; i++)
                if (s.isRandomlyTicking() && random.nextInt(4096) == 0 && getBlockState(e.getKey()) == s) s.randomTick(this, e.getKey(), random);
        }
    }
}
