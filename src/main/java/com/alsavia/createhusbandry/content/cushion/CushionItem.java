package com.alsavia.createhusbandry.content.cushion;

import com.alsavia.createhusbandry.content.dye.DyedNames;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * A cushion item reports its name as the dyed-item format, like
 * {@link com.alsavia.createhusbandry.content.eartag.EarTagItem}: the dye named first and the plain
 * name after. An undyed cushion still calls itself a cushion.
 */
public class CushionItem extends BlockItem {
    public CushionItem(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * Names go through DyedNames, so a cushion with no dyed colour, or a colour matching no dye,
     * keeps the block's own name.
     */
    @Override
    public Component getName(ItemStack stack) {
        return DyedNames.name(stack, super.getName(stack));
    }
}
