// Stand-in for Minecraft's Entity: position, motion, rotation, riding and name, saved to NBT with its type id.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentHolder;

/**
 * Keeps state in plain fields and moves by velocity in tick, whereas the game's base Entity keeps
 * shared flags in synced data and leaves movement to its subclasses.
 */
public abstract class Entity extends AttachmentHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public boolean noPhysics, hurtMarked;
    public float yRotO;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private float yRot, xRot;
    /**
     * Starts true here, whereas the game's Entity starts with onGround false; tick picks its
     * friction from this flag.
     */
    private boolean onGround = true, invisible, shiftKeyDown;
    @Nullable private RemovalReason removalReason;
    @Nullable private Component customName;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;
    private final EntityDimensions dimensions;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; dimensions = type.getDimensions(); }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public RandomSource getRandom() { return random; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getEyeY() { return position.y + dimensions.eyeHeight(); }
    public BlockPos blockPosition() { return blockPosition; }
    public BlockPos getOnPos() { return BlockPos.containing(position.x, position.y - 0.2, position.z); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); blockPosition = BlockPos.containing(x, y, z); }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public void moveTo(BlockPos pos, float yRot, float xRot) { moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getYHeadRot() { return 0f; }
    public void setYHeadRot(float rot) {}
    public void setYBodyRot(float rot) {}
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(-yRot), pitch = Math.toRadians(-xRot), c = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * c, Math.sin(pitch), Math.cos(yaw) * c);
    }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }
    public AABB getBoundingBox() { return dimensions.makeBoundingBox(position); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other.position)); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position); }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    // One tick: move by the velocity, with friction; riders follow their vehicle instead.
    public void tick() {
        yRotO = yRot; tickCount++;
        if (vehicle != null) { vehicle.positionRider(this); return; }
        if (deltaMovement.lengthSqr() < 1.0E-7) { deltaMovement = Vec3.ZERO; return; }
        // Position changes with no collision checks, unlike the game's move.
        setPos(position.add(deltaMovement));
        double f = onGround ? 0.546 : 0.91;
        deltaMovement = new Vec3(deltaMovement.x * f, deltaMovement.y * 0.98, deltaMovement.z * f);
    }
    /**
     * Does not call tick as the game's rideTick does, so a tick override is skipped for a rider.
     */
    public void rideTick() { if (vehicle != null) { deltaMovement = Vec3.ZERO; tickCount++; vehicle.positionRider(this); } }
    protected void positionRider(Entity passenger) { passenger.setPos(position.add(getPassengerAttachmentPoint(passenger, dimensions, 1f))); }
    /**
     * Gives the box top without the vehicle's yaw or the rider's own attachment offset, both of
     * which the game applies.
     */
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) { return new Vec3(0, dimensions.height(), 0); }
    public boolean isRemoved() { return removalReason != null; }
    public boolean isAlive() { return !isRemoved(); }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        if (reason.destroy) { ejectPassengers(); stopRiding(); }
    }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill() { remove(RemovalReason.KILLED); }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean isPassenger() { return vehicle != null; }
    @Nullable public Entity getVehicle() { return vehicle; }
    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }
    public boolean startRiding(Entity vehicle, boolean force) {
        // Lacks the game's check against mounting an entity that already rides this one, and
        // canRide has no boarding cooldown.
        if (vehicle == this || vehicle == this.vehicle || !force && (!canRide(vehicle) || !vehicle.passengers.isEmpty())) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }
    protected boolean canRide(Entity vehicle) { return !shiftKeyDown; }
    public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public void ejectPassengers() { for (Entity p : getPassengers()) p.stopRiding(); }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isPickable() { return false; }
    public boolean isPushable() { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Nullable public Component getCustomName() { return customName; }
    public void setCustomName(@Nullable Component name) { customName = name; }
    public Component getName() { return customName != null ? customName : type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    @Nullable public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item), 0f); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity drop = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        drop.setPickUpDelay(10);
        level.addFreshEntity(drop);
        return drop;
    }
    // Synced data is not modelled: state lives in plain fields, so this is never called by the stand-in.
    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    // As in the engine, a rider is saved only with its vehicle, through saveAsPassenger.
    public boolean save(CompoundTag tag) { return !isPassenger() && saveAsPassenger(tag); }
    public boolean saveAsPassenger(CompoundTag tag) {
        ResourceLocation key = EntityType.getKey(type);
        if (removalReason != null && removalReason != RemovalReason.UNLOADED_TO_CHUNK || !type.canSerialize() || key == null) return false;
        tag.putString("id", key.toString());
        // Writes fewer fields than the game, which also saves fire, air, fall distance and tags.
        tag.put("Pos", doubles(getX(), getY(), getZ()));
        tag.put("Motion", doubles(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        ListTag rotation = new ListTag();
        for (float r : new float[]{yRot, xRot}) rotation.add(FloatTag.valueOf(r));
        tag.put("Rotation", rotation);
        tag.putBoolean("OnGround", onGround);
        tag.putUUID("UUID", uuid);
        if (customName != null) ComponentSerialization.CODEC.encodeStart(NbtOps.INSTANCE, customName).result().ifPresent(t -> tag.put("CustomName", t));
        tag.putBoolean("Invisible", invisible);
        CompoundTag attachments = serializeAttachments(level.registryAccess());
        if (attachments != null && !attachments.isEmpty()) tag.put("neoforge:attachments", attachments);
        addAdditionalSaveData(tag);
        ListTag list = new ListTag();
        for (Entity p : passengers) { CompoundTag pt = new CompoundTag(); if (p.saveAsPassenger(pt)) list.add(pt); }
        if (!list.isEmpty()) tag.put("Passengers", list);
        return true;
    }
    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE), motion = tag.getList("Motion", Tag.TAG_DOUBLE), rotation = tag.getList("Rotation", Tag.TAG_FLOAT);
        // Values are used as read, whereas the game zeroes any motion axis above 10, clamps
        // position to the world limits and rejects non-finite values.
        if (motion.size() == 3) setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        if (rotation.size() == 2) { yRot = rotation.getFloat(0); xRot = rotation.getFloat(1); }
        if (pos.size() == 3) setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        // A missing key means on the ground here, whereas the game reads it as false.
        onGround = !tag.contains("OnGround") || tag.getBoolean("OnGround");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        customName = tag.contains("CustomName") ? ComponentSerialization.CODEC.parse(NbtOps.INSTANCE, tag.get("CustomName")).result().orElse(null) : null;
        invisible = tag.getBoolean("Invisible");
        if (tag.contains("neoforge:attachments")) deserializeAttachments(level.registryAccess(), tag.getCompound("neoforge:attachments"));
        readAdditionalSaveData(tag);
    }
    private static ListTag doubles(double... values) { ListTag list = new ListTag(); for (double v : values) list.add(DoubleTag.valueOf(v)); return list; }
    public enum RemovalReason {
        KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);
        private final boolean destroy;
        RemovalReason(boolean destroy) { this.destroy = destroy; }
    }
}
