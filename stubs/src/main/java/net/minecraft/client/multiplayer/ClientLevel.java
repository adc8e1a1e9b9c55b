// Stand-in for Minecraft's ClientLevel: the client's view of the integrated server's level (same blocks, block entities, entities, time), with isClientSide true.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    // Reading the integrated server's level directly shows what the real client would be sent, without a network.
    private final Level server;
    public ClientLevel(Level server) { this.server = server; }
    public Level serverLevel() { return server; }
    public BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return server.getBlockEntity(pos); }
    public Iterable<BlockEntity> blockEntities() { return server.blockEntities(); }
    public long getGameTime() { return server.getGameTime(); }
    public long getDayTime() { return server.getDayTime(); }
    public Iterable<Entity> getAllEntities() { return server.getAllEntities(); }
    public List<? extends Player> players() { return server.players(); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) { return server.getEntitiesOfClass(cls, box, filter); }
}
