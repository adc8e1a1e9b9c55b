package com.alsavia.createhusbandry.content.eartag;

import com.alsavia.createhusbandry.content.dye.DyedNames;
import com.alsavia.createhusbandry.registry.HusbandryItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.ItemLike;

/**
 * Clips onto any animal it is used on; used on an animal already wearing a tag of the same colour it takes
 * the tag back instead.
 */
public class EarTagItem extends Item {

    /**
     * The colour of a tag with no dye on it, #B4B4B4.
     */
    public static final int UNDYED = 0xB4B4B4;

    public EarTagItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Non-animals pass, so other interactions on them still run.
        if (!EarTags.taggable(target)) return InteractionResult.PASS;
        // The client only reports success; the tag is read and changed on the server.
        if (target.level().isClientSide) return InteractionResult.SUCCESS;

        // colourOf normalises, the same as stored tags, so the equality below compares like with
        // like. A tag with no colour compares as UNDYED, which differs from UNTAGGED.
        int colour = colourOf(stack);
        int existing = EarTags.colour(target);

        // Same colour: the tag comes back off and nothing new is clipped on.
        if (existing == colour) {
            EarTags.clear(target);
            giveBack(player, existing);
            playClip(target, 0.9f);
            // Taking a tag back does not consume the held stack.
            return InteractionResult.CONSUME;
        }

        // A different tag comes off and is returned to the player rather than destroyed.
        if (existing != EarTags.UNTAGGED) giveBack(player, existing);

        EarTags.set(target, colour);
        stack.consume(1, player);
        // Clipping on plays at pitch 1.4, taking off at 0.9.
        playClip(target, 1.4f);
        return InteractionResult.CONSUME;
    }

    /**
     * The clip-on sound, reused as the clip-off at a different pitch.
     */
    private static void playClip(LivingEntity target, float pitch) {
        target.level().playSound(
            null,
            target.blockPosition(),
            SoundEvents.ITEM_FRAME_ADD_ITEM,
            SoundSource.NEUTRAL,
            0.8f,
            pitch
        );
    }

    /**
     * Reports the item as the dye it carries — "Red Ear Tag", not "Ear Tag".
     */
    @Override
    public Component getName(ItemStack stack) {
        return DyedNames.name(stack, super.getName(stack));
    }

    /** The colour an ear tag carries; one with none reads as undyed. */
    public static int colourOf(ItemStack stack) {
        return EarTags.normalise(DyedItemColor.getOrDefault(stack, UNDYED));
    }

    /**
     * The colour is stored as given; colourOf normalises it when read back.
     */
    public static ItemStack of(int colour) {
        ItemStack stack = new ItemStack(HusbandryItems.EAR_TAG.get());
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(colour, false));
        return stack;
    }

    /**
     * Always hands the player a new single tag of that colour, so a tag that comes off is never
     * lost.
     */
    static void giveBack(Player player, int colour) {
        ItemStack returned = of(colour);
        if (!player.getInventory().add(returned)) {
            // Full inventory: it drops at the player instead.
            player.drop(returned, false);
        }
    }
}
