// Stand-in for Minecraft's ClientLevel: the client's view of the integrated server's level (same blocks, block entities, entities, time), with isClientSide true.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    // In one process the real client would receive every change of the server's level; reading that level directly
    // shows the same state without a network in between. Without one the client level keeps its own world.
    @Nullable
    private final Level server;

    public ClientLevel(@Nullable Level server) {
        super();
        this.server = server;
    }

    public ClientLevel() {
        this(null);
    }

    @Nullable
    public Level serverLevel() {
        return server;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return server != null ? server.getBlockState(pos) : super.getBlockState(pos);
    }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return server != null ? server.getBlockEntity(pos) : super.getBlockEntity(pos);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return server != null ? server.setBlock(pos, state, flags) : super.setBlock(pos, state, flags);
    }

    @Override
    public void setBlockEntity(BlockEntity be) {
        if (server != null) server.setBlockEntity(be);
        else super.setBlockEntity(be);
    }

    @Override
    public void removeBlockEntity(BlockPos pos) {
        if (server != null) server.removeBlockEntity(pos);
        else super.removeBlockEntity(pos);
    }

    @Override
    public Iterable<BlockEntity> blockEntities() {
        return server != null ? server.blockEntities() : super.blockEntities();
    }

    @Override
    public long getGameTime() {
        return server != null ? server.getGameTime() : super.getGameTime();
    }

    @Override
    public long getDayTime() {
        return server != null ? server.getDayTime() : super.getDayTime();
    }

    @Override
    public boolean isNight() {
        return server != null ? server.isNight() : super.isNight();
    }

    @Override
    public GameRules getGameRules() {
        return server != null ? server.getGameRules() : super.getGameRules();
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        return server != null ? server.addFreshEntity(entity) : super.addFreshEntity(entity);
    }

    @Override
    public Iterable<Entity> getAllEntities() {
        return server != null ? server.getAllEntities() : super.getAllEntities();
    }

    @Override
    public List<? extends Player> players() {
        return server != null ? server.players() : super.players();
    }

    @Override
    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return server != null ? server.getEntities(except, box, filter) : super.getEntities(except, box, filter);
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) {
        return server != null ? server.getEntitiesOfClass(cls, box, filter) : super.getEntitiesOfClass(cls, box, filter);
    }

    public void tick() {
        if (server == null) {
            tickBlockEntitiesAndEntities();
            gameTime++;
            dayTime++;
        }
    }
}
