// Stand-in for Minecraft's LivingEntity: health, status effects and equipment of a living entity.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    // Keyed by the effect itself, so a registry holder and a deferred holder for one effect meet.
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /**
     * Max health is a plain field here, not the max-health attribute vanilla reads it from.
     */
    private float maxHealth = 20f, health = 20f;
    public float yHeadRot, yBodyRot, yHeadRotO, yBodyRotO;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    protected void setMaxHealth(float max) { maxHealth = health = max; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0f, Math.min(maxHealth, health)); }
    @Override public boolean isAlive() { return !isRemoved() && health > 0f; }
    @Override public boolean isPickable() { return !isRemoved(); }
    @Override public boolean isPushable() { return isAlive(); }
    public boolean isBaby() { return false; }
    public boolean hasInfiniteMaterials() { return false; }
    /**
     * Health drops to zero and the entity is removed at once, with no death drops, where vanilla
     * deals a generic kill damage.
     */
    @Override public void kill() { health = 0f; remove(RemovalReason.KILLED); }
    @Override public void tick() {
        super.tick();
        if (!level().isClientSide) activeEffects.values().removeIf(e -> !e.tick());
        aiStep();
    }
    public void aiStep() {}
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance existing = activeEffects.putIfAbsent(instance.getEffect().value(), instance);
        return existing == null || existing.update(instance);
    }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
    @Override public float getYHeadRot() { return yHeadRot; }
    @Override public void setYHeadRot(float rot) { yHeadRot = rot; }
    @Override public void setYBodyRot(float rot) { yBodyRot = rot; }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    // Status effects are not saved: they are short-lived and nothing here reloads an entity mid-effect.
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) setHealth(tag.getFloat("Health")); }
}
