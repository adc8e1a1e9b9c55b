/*
 * Gives the listed blocks and items Create-style tooltip descriptions by registering one
 * ItemDescription.Modifier per item with Create's tooltip modifier registry. register resolves
 * every entry to its item, so it has to run after blocks and items are registered.
 */
package com.alsavia.createhusbandry.registry;

import com.simibubi.create.foundation.item.ItemDescription;
import com.simibubi.create.foundation.item.TooltipModifier;

import java.util.List;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class HusbandryTooltips {

    public static void register() {
        // List.of rejects null elements, so an entry that is still null when this runs throws
        // before any tooltip is registered.
        List<ItemLike> entries = List.of(
            HusbandryBlocks.FEED_TROUGH,
            HusbandryBlocks.STRAW_BEDDING,
            HusbandryBlocks.TANNERY_RACK,
            HusbandryBlocks.MILKING_STALL,
            HusbandryBlocks.CHURN,
            HusbandryBlocks.SOIL,
            HusbandryBlocks.PARTIALLY_FERTILE_SOIL,
            HusbandryBlocks.FERTILE_SOIL,
            HusbandryBlocks.SOIL_PLANTER,
            HusbandryBlocks.REDSTONE_REPLANTER,
            HusbandryBlocks.ROOST,
            HusbandryBlocks.CUSHION,
            HusbandryBlocks.BREEDING_PEN,
            HusbandryBlocks.BUTCHERING_TABLE,
            HusbandryBlocks.MUCK_COLLECTOR,
            HusbandryBlocks.MANURE,
            HusbandryBlocks.SHEARING_STATION,
            HusbandryBlocks.SPINNING_WHEEL,
            HusbandryItems.POOPER_SCOOPER,
            HusbandryBlocks.SPRINKLER,
            HusbandryItems.FERTILISER,
            HusbandryItems.EAR_TAG,
            HusbandryBlocks.LIVESTOCK_CRATE,
            HusbandryItems.TINTED_FEED,
            HusbandryBlocks.BAITING_POST
        );

        for (ItemLike entry : entries) {
            Item item = entry.asItem();
            // Each modifier is bound to its own item and uses Create's standard palette for
            // highlighted text.
            TooltipModifier.REGISTRY.register(
                    item,
                    new ItemDescription.Modifier(item, FontHelper.Palette.STANDARD_CREATE)
            );
        }
    }
}
