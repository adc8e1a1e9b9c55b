// Stand-in for Minecraft's Mob: a living entity with navigation, a move speed and a leash.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected PathNavigation navigation;
    private float speed = 0.25f;
    @Nullable private Entity leashHolder;
    @Nullable private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
    }

    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setBaby(boolean baby) {}

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide) navigation.tick();
        if (leashHolder != null && leashHolder.isRemoved()) dropLeash(true, true);
    }

    public boolean isLeashed() { return leashHolder != null; }
    @Nullable public Entity getLeashHolder() { return leashHolder; }
    public void setLeashedTo(Entity holder, boolean broadcast) { leashHolder = holder; }
    public boolean canBeLeashed() { return !isLeashed(); }
    public void dropLeash(boolean broadcast, boolean dropItem) {
        if (leashHolder == null) return;
        leashHolder = null;
        if (dropItem && !level().isClientSide) spawnAtLocation(Items.LEAD);
    }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) return InteractionResult.PASS;
        if (isLeashed() && getLeashHolder() == player) { dropLeash(true, !player.hasInfiniteMaterials()); return InteractionResult.sidedSuccess(level().isClientSide); }
        ItemStack stack = player.getItemInHand(hand);
        if (stack.is(Items.LEAD) && canBeLeashed()) {
            setLeashedTo(player, true);
            stack.consume(1, player);
            return InteractionResult.sidedSuccess(level().isClientSide);
        }
        return mobInteract(player, hand);
    }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
