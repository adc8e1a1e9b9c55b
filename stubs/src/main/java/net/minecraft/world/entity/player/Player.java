// Stand-in for Minecraft's Player: a living entity with an inventory, an open menu and item use on entities.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    @Nullable public AbstractContainerMenu containerMenu;
    private boolean creative;
    protected Player(Level level, BlockPos pos, float yRot) { super(EntityType.PLAYER, level); moveTo(pos, yRot, 0f); }
    public Inventory getInventory() { return inventory; }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    @Override public boolean hasInfiniteMaterials() { return creative; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) { case MAINHAND -> inventory.getSelected(); case OFFHAND -> inventory.offhand.get(0); default -> inventory.armor.get(slot.ordinal() - 2); };
    }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) { case MAINHAND -> inventory.setItem(inventory.selected, stack); case OFFHAND -> inventory.offhand.set(0, stack); default -> inventory.armor.set(slot.ordinal() - 2, stack); }
    }
    // The entity's own interaction first, then the held item's.
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        // Unlike Minecraft's interactOn, this stub has no spectator check and does not restore the
        // count a creative player used up.
        ItemStack stack = getItemInHand(hand);
        InteractionResult result = entity.interact(this, hand);
        if (result.consumesAction() || stack.isEmpty() || !(entity instanceof LivingEntity living)) return result.consumesAction() ? result : InteractionResult.PASS;
        result = stack.interactLivingEntity(this, living, hand);
        // Only an emptied stack still in the hand is cleared, so a stack the item put there is kept.
        if (stack.isEmpty() && getItemInHand(hand) == stack) setItemInHand(hand, ItemStack.EMPTY);
        return result.consumesAction() ? result : InteractionResult.PASS;
    }
    @Nullable public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        // The flag is ignored and no throw motion is set, unlike Minecraft, which records the
        // thrower on request and flings the item.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack.copyAndClear());
        item.setPickUpDelay(40);
        if (!level().isClientSide) level().addFreshEntity(item);
        return item;
    }
    public OptionalInt openMenu(@Nullable MenuProvider provider) { return openMenu(provider, buf -> {}); }
    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) { return OptionalInt.empty(); }
    /**
     * Leaves no menu open, unlike Minecraft, which falls back to the player's own inventory menu.
     */
    public void closeContainer() { containerMenu = null; }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("SelectedItemSlot", inventory.selected); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); inventory.selected = tag.getInt("SelectedItemSlot"); }
}
