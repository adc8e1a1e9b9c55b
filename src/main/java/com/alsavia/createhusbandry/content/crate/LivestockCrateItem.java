package com.alsavia.createhusbandry.content.crate;

import com.alsavia.createhusbandry.registry.HusbandryDataComponents;
import com.alsavia.createhusbandry.registry.HusbandryLang;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A captive in your inventory.
 *
 * <p>Interacting with an animal while holding an empty crate catches it. Placing
 * a filled crate carries the animal into the placed block.
 */
public class LivestockCrateItem extends BlockItem {

    public LivestockCrateItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // A filled crate can't catch, so one item never holds two animals.
        if (holds(stack) || !(target instanceof Animal animal)) {
            return InteractionResult.PASS;
        }
        // Owners may crate their own tamed animals.
        if (animal instanceof TamableAnimal tame && tame.isTame() && !tame.isOwnedBy(player)) {
            // Someone else's pet.
            return InteractionResult.PASS;
        }
        // The client reports success so the hand swings. No state changes here.
        if (animal.level().isClientSide) {
            // The server does the catching.
            return InteractionResult.SUCCESS;
        }

        // Drops the lead as well — otherwise a captured animal stays tied to a
        // fence post it's meant to have left.
        animal.dropLeash(true, !player.hasInfiniteMaterials());

        ItemStack filled = new ItemStack(this);
        // The snapshot must be taken before discard() removes the animal.
        filled.set(HusbandryDataComponents.CRATED_ANIMAL.get(), CratedAnimal.of(animal));
        animal.discard();

        // Consume the source stack and hand the filled crate over, rather than
        // editing the stack in place.
        stack.consume(1, player);
        // With a full inventory, the filled crate drops at the player's feet.
        if (!player.getInventory().add(filled)) {
            player.drop(filled, false);
        }

        player.level().playSound(null, player.blockPosition(), SoundEvents.WOODEN_DOOR_CLOSE, SoundSource.NEUTRAL, 0.9f, 1.1f);
        return InteractionResult.CONSUME;
    }

    /**
     * Carries the occupant from the item onto the block entity.
     *
     * <p>This is the hook that makes placing a crate keep its animal.
     */
    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, @Nullable Player player, ItemStack stack, BlockState state) {
        // Super's result is returned unchanged. The occupant is set after super has applied any
        // block entity data.
        boolean handled = super.updateCustomBlockEntityTag(pos, level, player, stack, state);

        CratedAnimal occupant = stack.get(HusbandryDataComponents.CRATED_ANIMAL.get());
        // Only a crate block entity receives the animal. Otherwise the stored animal is not
        // transferred.
        if (occupant != null && level.getBlockEntity(pos) instanceof LivestockCrateBlockEntity crate) {
            crate.setOccupant(occupant);
        }
        return handled;
    }

    /** A filled crate doesn't stack — we never want two animals in one item slot. */
    @Override
    public int getMaxStackSize(ItemStack stack) {
        return holds(stack) ? 1 : super.getMaxStackSize(stack);
    }

    @Override
    public Component getName(ItemStack stack) {
        CratedAnimal occupant = stack.get(HusbandryDataComponents.CRATED_ANIMAL.get());
        if (occupant == null) {
            return super.getName(stack);
        }
        return Component.translatable("item.createhusbandry.livestock_crate.filled", occupant.name());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);

        CratedAnimal occupant = stack.get(HusbandryDataComponents.CRATED_ANIMAL.get());
        if (occupant == null) {
            return;
        }

        CompoundTag data = occupant.data();
        // These read the raw entity tag. A missing "Age" reads as 0, so it shows no baby line.
        if (data.contains("Health")) {
            // Health is rounded to a whole number for display.
            tooltip.add(HusbandryLang.translate("tooltip.crate.health", Math.round(data.getFloat("Health")))
                    .component().withStyle(ChatFormatting.DARK_GRAY));
        }
        // A negative age marks a baby.
        if (data.getInt("Age") < 0) {
            tooltip.add(HusbandryLang.translate("tooltip.crate.baby").component()
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    private static boolean holds(ItemStack stack) {
        return stack.has(HusbandryDataComponents.CRATED_ANIMAL.get());
    }
}
