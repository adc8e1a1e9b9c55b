// Stand-in for Minecraft's Mob: a living entity with navigation, a move speed and a leash.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final PathNavigation navigation;
    private float speed = 0.25f;
    @Nullable private Entity leashHolder;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); navigation = new PathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setBaby(boolean baby) {}
    @Override public void aiStep() { if (!level().isClientSide) navigation.tick(); }
    public boolean isLeashed() { return leashHolder != null; }
    public void setLeashedTo(Entity holder, boolean broadcast) { leashHolder = holder; }
    public void dropLeash(boolean broadcast, boolean dropItem) {
        if (leashHolder != null && dropItem) spawnAtLocation(Items.LEAD);
        leashHolder = null;
    }
    /**
     * Unlike vanilla, no lead attaching or unleashing happens before mobInteract.
     */
    @Override public final InteractionResult interact(Player player, InteractionHand hand) { return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS; }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
