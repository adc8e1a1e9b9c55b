package com.alsavia.createhusbandry.content.feed;

import com.alsavia.createhusbandry.content.dye.DyedNames;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

/**
 * Feed tinted with a dye: given to an adult sheep, it dyes the sheep's wool and sends it off to graze.
 */
public class TintedFeedItem extends Item {
    /** The colour value that marks feed with no tint. */
    public static final int UNTINTED = -1;

    public TintedFeedItem(Properties properties) {
        super(properties);
    }

    /**
     * The dye this feed is tinted with, or null when it has no tint or its colour is no dye's.
     */
    public static DyeColor tint(ItemStack stack) {
        // A stored colour of -1 reads as untinted as well.
        int colour = DyedItemColor.getOrDefault(stack, UNTINTED);
        return colour == UNTINTED ? null : DyedNames.dyeOf(colour);
    }

    /**
     * Names the feed after its tint.
     */
    @Override
    public Component getName(ItemStack stack) {
        return DyedNames.name(stack, super.getName(stack));
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        DyeColor colour = tint(stack);
        // Untinted feed, any other mob and lambs pass, so the feed is left alone.
        if (colour == null || !(target instanceof Sheep sheep) || sheep.isBaby()) return InteractionResult.PASS;
        // The client only reports success; dyeing happens on the server.
        if (sheep.level().isClientSide) return InteractionResult.SUCCESS;

        // The wool is dyed even on an unsheared sheep. Grazing then drops the urge on its next
        // check unless the sheep is a sheared adult.
        apply(sheep, colour);
        stack.consume(1, player);
        sheep.level().playSound(null, sheep.blockPosition(), SoundEvents.SHEEP_AMBIENT, SoundSource.NEUTRAL, 0.8f, 1.2f);
        return InteractionResult.CONSUME;
    }

    /** Dyes the sheep and urges it to graze. */
    public static void apply(Sheep sheep, DyeColor colour) {
        sheep.setColor(colour);
        Grazing.urge(sheep);
    }
}
