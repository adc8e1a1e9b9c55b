package com.alsavia.createhusbandry.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.eartag.EarTagItem;
import com.alsavia.createhusbandry.content.eartag.EarTags;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.core.component.DataComponents;
import org.junit.jupiter.api.Test;

/**
 * Checks that a mob's ear tag colour and its manure and graze-urge values survive saving and
 * loading. The values are set by ticking the world and by the player using an ear tag and then
 * lime-dyed tinted feed on the sheep. reload saves each entity to a tag and builds a new entity
 * from it in the same level, and the test compares what was read back. An untagged cow serves to
 * check that the missing tag is also restored.
 */
class AttachmentsTest {

    @Test
    void earTagManureAndGrazeUrgeSurviveSaveAndLoad() {
        TestWorld world = new TestWorld();
        Cow cow = world.spawn(EntityType.COW, 3, 0, 0);
        Cow untagged = world.spawn(EntityType.COW, -3, 0, 0);
        Sheep sheep = world.spawn(EntityType.SHEEP, 0, 0, 3);
        // A cow's first manure deadline is set on its first once-a-second check.
        world.tick(20);
        ItemStack feed = new ItemStack(HusbandryItems.TINTED_FEED.get());
        feed.set(DataComponents.DYED_COLOR, new DyedItemColor(DyeColor.LIME.getTextureDiffuseColor(), false));
        // The ear tag goes on first, then the feed, both used on the sheep from the main hand.
        for (ItemStack held : new ItemStack[] {EarTagItem.of(DyeColor.RED.getTextureDiffuseColor()), feed}) {
            world.player.setItemInHand(InteractionHand.MAIN_HAND, held);
            world.player.interactOn(sheep, InteractionHand.MAIN_HAND);
        }
        long due = cow.getData(HusbandryAttachments.MANURE_DUE.get()), urge = sheep.getData(HusbandryAttachments.GRAZE_URGE.get());
        // Nonzero values show that each value was set, so the later equality checks are not just
        // matching a default.
        assertNotEquals(0, due);
        assertNotEquals(0, urge);

        Entity sheepBack = reload(world, sheep);
        // The colour read back is compared with the tag colour's low 24 bits, its top byte
        // cleared.
        assertEquals(DyeColor.RED.getTextureDiffuseColor() & 0xFFFFFF, EarTags.colour(sheepBack));
        assertEquals(urge, sheepBack.getData(HusbandryAttachments.GRAZE_URGE.get()));
        assertEquals(due, reload(world, cow).getData(HusbandryAttachments.MANURE_DUE.get()));
        // A cow that never got a tag reads back as EarTags.UNTAGGED.
        assertEquals(EarTags.UNTAGGED, EarTags.colour(reload(world, untagged)));
    }

    private static Entity reload(TestWorld world, Entity entity) {
        CompoundTag tag = new CompoundTag();
        entity.save(tag);
        // The identity function returns each entity unchanged, so the copy is built from the tag
        // without being added to the level.
        return EntityType.loadEntityRecursive(tag, world.level, e -> e);
    }
}
