// Stand-in for Minecraft's ItemEntity: a dropped stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.ITEM, level); setPos(x, y, z); item = stack; }
    public ItemStack getItem() { return item; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    /**
     * No falling, merging or despawn timer here; vanilla removes unpicked items after 6000 ticks.
     */
    @Override public void tick() { super.tick(); if (pickupDelay > 0) pickupDelay--; if (item.isEmpty()) discard(); }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putShort("PickupDelay", (short) pickupDelay); if (!item.isEmpty()) tag.put("Item", item.save(level().registryAccess())); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { pickupDelay = tag.getShort("PickupDelay"); item = ItemStack.parseOptional(level().registryAccess(), tag.getCompound("Item")); }
}
