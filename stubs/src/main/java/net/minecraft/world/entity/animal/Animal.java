// Stand-in for Minecraft's Animal: love mode, breeding food per species and feeding by hand.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    public abstract boolean isFood(ItemStack stack);
    protected static boolean isAny(ItemStack stack, Item... items) { for (Item i : items) if (stack.is(i)) return true; return false; }
    @Override public void aiStep() { super.aiStep(); inLove = getAge() != 0 ? 0 : Math.max(0, inLove - 1); }
    public boolean canFallInLove() { return inLove <= 0; }
    public boolean isInLove() { return inLove > 0; }
    /**
     * The player is ignored; vanilla remembers them as the cause of breeding.
     */
    public void setInLove(@Nullable Player player) { inLove = 600; }
    // Food in hand puts an adult in love or makes a baby grow.
    @Override protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        boolean adult = getAge() == 0 && canFallInLove();
        // On the client this passes, where vanilla reports the interaction as consumed.
        if (!isFood(stack) || level().isClientSide || !adult && !isBaby()) return InteractionResult.PASS;
        stack.consume(1, player);
        if (adult) setInLove(player); else ageUp(-getAge() / 200);
        return InteractionResult.SUCCESS;
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("InLove", inLove); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); inLove = tag.getInt("InLove"); }
}
