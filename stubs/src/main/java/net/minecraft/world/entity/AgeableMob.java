// Stand-in for Minecraft's AgeableMob: an age that is negative for babies and counts toward zero.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends Mob {
    protected int age;
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
    public int getAge() { return age; }
    /**
     * The game's setAge also updates the synced baby flag and calls ageBoundaryReached when age
     * crosses zero.
     */
    public void setAge(int age) { this.age = age; }
    public void ageUp(int seconds) { setAge(Math.min(0, age + seconds * 20)); }
    @Override public boolean isBaby() { return age < 0; }
    @Override public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }
    @Override public void aiStep() {
        super.aiStep();
        if (!level().isClientSide && isAlive() && age != 0) setAge(age - Integer.signum(age));
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("Age", age); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); setAge(tag.getInt("Age")); }
}
