// Stand-in for Minecraft's Sheep: wool colour, shearing and regrowing wool by eating grass.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    private boolean sheared;
    private DyeColor color = DyeColor.WHITE;
    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); setMaxHealth(8f); setSpeed(0.23f); }
    @Override public boolean isFood(ItemStack stack) { return stack.is(Items.WHEAT); }
    public boolean isSheared() { return sheared; }
    public void setSheared(boolean sheared) { this.sheared = sheared; }
    public DyeColor getColor() { return color; }
    public void setColor(DyeColor color) { this.color = color; }
    public boolean readyForShearing() { return isAlive() && !sheared && !isBaby(); }
    // Shearing drops one to three white wool, as vanilla does for its own colour; only white wool is registered here.
    public void shear(@Nullable SoundSource source) {
        sheared = true;
        if (color == DyeColor.WHITE) spawnAtLocation(new ItemStack(Items.WHITE_WOOL, 1 + random.nextInt(3)), 1f);
    }
    // Eating grass regrows the wool and makes a lamb grow a little.
    public void ate() { sheared = false; if (isBaby()) ageUp(60); }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putBoolean("Sheared", sheared); tag.putByte("Color", (byte) color.getId()); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); sheared = tag.getBoolean("Sheared"); color = DyeColor.byId(tag.getByte("Color")); }
}
