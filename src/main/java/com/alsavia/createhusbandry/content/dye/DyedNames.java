package com.alsavia.createhusbandry.content.dye;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

/**
 * Item names laid out dyed-item style: the dye, then the thing — "Brown Bed", "White Cushion".
 *
 * <p>Items without a dyed colour, or with a colour that is no dye's, keep their plain name.
 */
public class DyedNames {
    private static final String FORMAT = "createhusbandry.dyed_name";

    private DyedNames() {}

    public static Component name(ItemStack stack, Component plain) {
        // Checking presence first keeps the default 0 from being matched against the dyes as if it
        // were a real colour.
        if (!stack.has(DataComponents.DYED_COLOR)) return plain;
        DyeColor dye = dyeOf(DyedItemColor.getOrDefault(stack, 0));
        if (dye == null) return plain;
        // The format gets the dye's name first and the plain name second.
        return Component.translatable(FORMAT, Component.translatable("color.minecraft." + dye.getName()), plain);
    }

    /**
     * Only the RGB bits are compared, so a colour with or without an alpha byte finds the same
     * dye. The first match in ordinal order wins, and no match gives null.
     */
    public static DyeColor dyeOf(int colour) {
        for (DyeColor dye : DyeColor.values()) {
            if ((dye.getTextureDiffuseColor() & 0xFFFFFF) == (colour & 0xFFFFFF)) return dye;
        }
        return null;
    }
}
