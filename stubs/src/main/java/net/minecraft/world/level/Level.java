// Stand-in for Minecraft's Level: an in-memory world of block states, block entities and entities that records what it is asked to show.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    // The integrated server of this process, so a client level can reach the registries the server synced to it.
    protected static volatile MinecraftServer integratedServer;
    public final boolean isClientSide;
    public final RandomSource random;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    protected long gameTime, dayTime;
    private DamageSources damageSources;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SpawnedParticles> particles = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<BlockUpdate> blockUpdates = new ArrayList<>();

    public record PlayedSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record SpawnedParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
    public record LevelEvent(@Nullable Player player, int type, BlockPos pos, int data) {}
    public record BlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    protected Level(boolean isClientSide, long seed) { this.isClientSide = isClientSide; this.random = RandomSource.create(seed); }
    // Without arguments the level is the stand-in client's; ServerLevel passes false.
    protected Level() { this(true, 0L); }

    @Override public boolean isClientSide() { return isClientSide; }
    @Override @Nullable public MinecraftServer getServer() { return null; }
    /**
     * Taken from a running server, and throws without one; vanilla's level keeps the registry
     * access it was built with.
     */
    @Override public RegistryAccess registryAccess() {
        MinecraftServer server = getServer() != null ? getServer() : integratedServer;
        if (server == null) throw new IllegalStateException("No server is running to give registries");
        return server.registryAccess();
    }
    public DamageSources damageSources() { if (damageSources == null) damageSources = new DamageSources(registryAccess()); return damageSources; }
    public GameRules getGameRules() { return gameRules; }
    @Override public RandomSource getRandom() { return random; }
    @Override public long getGameTime() { return gameTime; }
    @Override public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    // Night runs from dusk (13000) to dawn (23000) of each 24000-tick day, as the sky darkens in vanilla.
    public boolean isNight() { long t = Math.floorMod(dayTime, 24000L); return t >= 13000 && t < 23000; }
    /**
     * Unset positions, even outside the build height, read as air; vanilla gives void air outside
     * the build height.
     */
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.get(pos); return be == null || be.isRemoved() ? null : be; }
    public void setBlockEntity(BlockEntity be) {
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be) old.setRemoved();
        be.setLevel(this);
        be.clearRemoved();
    }
    public void removeBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.remove(pos); if (be != null) be.setRemoved(); }
    public void blockEntityChanged(BlockPos pos) {}
    public Iterable<BlockEntity> blockEntities() { return List.copyOf(blockEntities.values()); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        // The new state's onPlace is never called here; vanilla calls it on the server after
        // storing the new state.
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        else if (old.hasBlockEntity() && !state.is(old.getBlock())) removeBlockEntity(pos);
        if (state.hasBlockEntity()) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null && !be.isRemoved() && be.getType().isValid(state)) be.setBlockState(state);
            else {
                be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (be != null) { setBlockEntity(be); be.onLoad(); }
            }
        }
        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, old, state, flags);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) blockUpdated(pos, old.getBlock());
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                BlockState ns = getBlockState(n);
                BlockState updated = ns.updateShape(d.getOpposite(), state, this, n, pos);
                // A neighbour is updated with the known-shape flag, so its own neighbours get no
                // shape update; vanilla passes shape updates on for up to 512 steps and destroys,
                // with drops, a neighbour that turns to air.
                if (updated != ns) setBlock(n, updated, (flags & ~Block.UPDATE_NEIGHBORS) | Block.UPDATE_KNOWN_SHAPE | Block.UPDATE_CLIENTS);
            }
        }
        return true;
    }
    /**
     * Ignores isMoving and the fluid; vanilla leaves the block's fluid in place and marks the
     * update as a move.
     */
    @Override public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }
    @Override public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        levelEvent(2001, pos, Block.getId(state));
        if (dropBlock) Block.dropResources(state, this, pos, getBlockEntity(pos), entity, ItemStack.EMPTY);
        // Always air here; vanilla puts the block's fluid, such as waterlogged water, in its
        // place.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates.add(new BlockUpdate(pos.immutable(), oldState, newState, flags)); }
    @Override public void blockUpdated(BlockPos pos, Block block) { for (Direction d : Direction.values()) neighborChanged(pos.relative(d), block, pos); }
    public void neighborChanged(BlockPos pos, Block neighbor, BlockPos neighborPos) {
        if (!isClientSide) getBlockState(pos).handleNeighborChanged(this, pos, neighbor, neighborPos, false);
    }
    /**
     * Counts only the neighbour state's own signal; vanilla also counts power that a solid block
     * conducts from its neighbours.
     */
    public boolean hasSignal(BlockPos pos, Direction dir) { return getSignal(pos, dir) > 0; }
    public boolean hasNeighborSignal(BlockPos pos) { for (Direction d : Direction.values()) if (hasSignal(pos.relative(d), d)) return true; return false; }

    @Override public boolean addFreshEntity(Entity entity) { return !entity.isRemoved() && !entities.contains(entity) && entities.add(entity); }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }
    public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList(); }
    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) { return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e)); }
    public List<Entity> getEntities(@Nullable Entity except, AABB box) { return getEntities(except, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : List.copyOf(entities))
            if (!e.isRemoved() && cls.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box) { return getEntitiesOfClass(cls, box, e -> true); }

    @Override public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch)); }
    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch); }
    @Override public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(player, type, pos.immutable(), data)); }

    @Nullable public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, C context) { return cap.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context); }
    @Nullable public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity be, C context) { return cap.getCapability(this, pos, state, be, context); }

    // One tick of block entities then entities, shared by the server level and the client's.
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntitiesAndEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            if (be.isRemoved()) continue;
            BlockState state = getBlockState(be.getBlockPos());
            if (!be.getType().isValid(state)) continue;
            BlockEntityTicker ticker = state.getTicker(this, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        for (Entity e : List.copyOf(entities)) {
            if (e.isRemoved()) continue;
            if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled()) continue;
            if (e.isPassenger()) e.rideTick(); else e.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
        }
        entities.removeIf(Entity::isRemoved);
    }
    @Override public void close() {}
}
