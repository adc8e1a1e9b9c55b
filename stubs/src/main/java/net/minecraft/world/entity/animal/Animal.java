// Stand-in for Minecraft's Animal: love mode, breeding food per species and feeding by hand.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;
    @Nullable private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public abstract boolean isFood(ItemStack stack);
    protected static boolean isAny(ItemStack stack, Item... items) { for (Item i : items) if (stack.is(i)) return true; return false; }

    @Override
    @Nullable public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        Entity child = getType().create(level);
        return child instanceof AgeableMob mob ? mob : null;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }

    public boolean canFallInLove() { return inLove <= 0; }
    public boolean isInLove() { return inLove > 0; }
    public void setInLove(@Nullable Player player) { inLove = 600; if (player != null) loveCause = player.getUUID(); }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!isFood(stack)) return InteractionResult.PASS;
        if (!level().isClientSide && getAge() == 0 && canFallInLove()) {
            stack.consume(1, player);
            setInLove(player);
            return InteractionResult.SUCCESS;
        }
        if (isBaby()) {
            stack.consume(1, player);
            ageUp((int) (-getAge() / 20 * 0.1f), true);
            return InteractionResult.sidedSuccess(level().isClientSide);
        }
        return level().isClientSide ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("InLove", inLove);
        if (loveCause != null) tag.putUUID("LoveCause", loveCause);
    }
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        inLove = tag.getInt("InLove");
        loveCause = tag.hasUUID("LoveCause") ? tag.getUUID("LoveCause") : null;
    }
}
