/*
 * Checks item names, tooltips and data components against a TestWorld field. JUnit makes a new
 * instance for each test method, so every test gets its own world and player. Dyed names come from
 * DYED_COLOR matching a dye's texture colour, and crate tooltips come from catching animals with
 * the player's held crates.
 */
package com.alsavia.createhusbandry.content;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alsavia.createhusbandry.TestWorld;
import com.alsavia.createhusbandry.content.eartag.EarTagItem;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryDataComponents;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.ItemLike;
import org.junit.jupiter.api.Test;

class ItemsTest {
    private final TestWorld world = new TestWorld();

    @Test
    void dyedItemsAreNamedAfterTheirDye() {
        // The ear tag and cushion get the full diffuse colour, alpha included, while the feed gets
        // it masked to RGB; all three resolve to a dye name.
        assertEquals("Red Ear Tag", EarTagItem.of(DyeColor.RED.getTextureDiffuseColor()).getHoverName().getString());
        assertEquals("Blue Cushion", name(HusbandryBlocks.CUSHION.get(), DyeColor.BLUE.getTextureDiffuseColor()));
        assertEquals("Lime Tinted Feed", name(HusbandryItems.TINTED_FEED.get(), DyeColor.LIME.getTextureDiffuseColor() & 0xFFFFFF));
        assertEquals("Tinted Feed", new ItemStack(HusbandryItems.TINTED_FEED.get()).getHoverName().getString());
        // A colour that is no dye's keeps the plain name.
        assertEquals("Ear Tag", name(HusbandryItems.EAR_TAG.get(), 0x123456));
    }

    /**
     * Builds a stack carrying the given colour as DYED_COLOR and returns its display name as plain
     * text.
     */
    private static String name(ItemLike item, int colour) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(colour, false));
        return stack.getHoverName().getString();
    }

    /**
     * One held stack of two crates catches both animals, each catch giving one filled crate. The
     * tooltip's first line names the custom name, or else the animal type, in brackets. Health
     * prints whole, so 7.4 shows as "7" and a cow shows "10", and "Baby" is added only for the
     * piglet. The tooltips are gathered into a set because the test does not fix which inventory
     * slot each crate lands in.
     */
    @Test
    void filledCrateIsNamedAfterItsAnimalAndShowsHealthAndBaby() {
        Cow cow = world.spawn(EntityType.COW, 2, 0, 0);
        cow.setCustomName(Component.literal("Bessie"));
        Pig piglet = world.spawn(EntityType.PIG, -2, 0, 0);
        piglet.setBaby(true);
        piglet.setHealth(7.4f);
        world.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HusbandryBlocks.LIVESTOCK_CRATE.get(), 2));
        world.player.interactOn(cow, InteractionHand.MAIN_HAND);
        world.player.interactOn(piglet, InteractionHand.MAIN_HAND);

        Set<List<String>> tooltips = world.player.getInventory().items.stream()
                .filter(s -> s.has(HusbandryDataComponents.CRATED_ANIMAL.get()))
                .map(s -> s.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList())
                .collect(Collectors.toSet());
        assertEquals(Set.of(List.of("Livestock Crate (Bessie)", "Health: 10"), List.of("Livestock Crate (Pig)", "Health: 7", "Baby")), tooltips);
    }

    @Test
    void foodAndScooperCarryTheirAttributes() {
        assertEquals(2, new ItemStack(HusbandryItems.BUTTER.get()).get(DataComponents.FOOD).nutrition());
        assertEquals(3, new ItemStack(HusbandryItems.CHEESE_SLICE.get()).get(DataComponents.FOOD).nutrition());
        // Exactly one attack-speed modifier, at -3.0, must be on the scooper.
        assertEquals(List.of(-3.0), new ItemStack(HusbandryItems.POOPER_SCOOPER.get()).get(DataComponents.ATTRIBUTE_MODIFIERS)
                .modifiers().stream().filter(e -> e.attribute() == Attributes.ATTACK_SPEED).map(e -> e.modifier().amount()).toList());
    }
}
