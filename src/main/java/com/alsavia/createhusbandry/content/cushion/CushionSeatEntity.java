package com.alsavia.createhusbandry.content.cushion;

import com.alsavia.createhusbandry.registry.HusbandryBlocks;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * An invisible passenger carrier that sits a rider on a cushion.
 *
 * <p>It removes itself once it has no rider or its cushion block is gone.
 */
public class CushionSeatEntity extends Entity {
    public CushionSeatEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Without physics the carrier does not collide with the cushion block it sits inside.
        this.noPhysics = true;
        this.setInvisible(true);
    }

    @Override
    public void tick() {
        // Only the server removes the carrier; the client does not decide when a seat ends.
        if (this.level().isClientSide) return;

        // A rider who dismounts leaves the carrier empty, so it removes itself on the next tick.
        if (this.getPassengers().isEmpty()) {
            this.discard();
            return;
        }

        // The cushion is gone: drop the rider and remove the carrier.
        if (!this.level().getBlockState(this.blockPosition()).is(HusbandryBlocks.CUSHION.get())) {
            this.ejectPassengers();
            this.discard();
        }
    }

    // No offset of its own: riders sit at the carrier's position.
    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return Vec3.ZERO;
    }

    /**
     * The seat itself never becomes a passenger of another entity.
     */
    @Override
    protected boolean canRide(Entity entity) {
        return false;
    }

    @Override
    public boolean isPickable() {
        return false;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    /**
     * Nothing to sync or save: the carrier has no state beyond its position and its rider.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
