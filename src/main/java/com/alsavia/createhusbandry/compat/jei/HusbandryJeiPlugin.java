package com.alsavia.createhusbandry.compat.jei;

import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.content.cushion.CushionBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

/**
 * JEI integration. Registers dye colour as a subtype of each of our dyeable items and adds one
 * dyed stack per dye colour for each of them as an extra ingredient.
 */
@JeiPlugin
public class HusbandryJeiPlugin implements IModPlugin {

    /**
     * The plugin id is built through the mod's own id helper, so it sits under the mod's
     * namespace.
     */
    private static final ResourceLocation UID = CreateHusbandry.id("jei");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    /** Our items whose colour is a {@code DyedItemColor} component. */
    private static List<Item> dyeable() {
        return List.of(
                HusbandryBlocks.CUSHION.get().asItem(),
                HusbandryItems.EAR_TAG.get(),
                HusbandryItems.TINTED_FEED.get());
    }

    /**
     * Distinguish dyed stacks of the same item by colour. "" for undyed, so JEI keeps a plain
     * stack as one ingredient rather than splitting it once per dye.
     */
    private static final IIngredientSubtypeInterpreter<ItemStack> DYE_SUBTYPE =
            new IIngredientSubtypeInterpreter<>() {
                @Override
                public String apply(ItemStack stack, UidContext context) {
                    DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
                    // Undyed stacks get "" so they stay one subtype. Dyed ones get the RGB in
                    // lowercase hex without leading zeros, e.g. 0x00FF00 gives "ff00".
                    return dyed == null ? "" : Integer.toHexString(dyed.rgb());
                }
            };

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        for (Item item : dyeable()) {
            // The same interpreter serves every dyeable item, so colour alone tells stacks of one
            // item apart.
            registration.registerSubtypeInterpreter(item, DYE_SUBTYPE);
        }
    }

    @Override
    public void registerExtraIngredients(IExtraIngredientRegistration registration) {
        List<ItemStack> stacks = new ArrayList<>();
        // One stack per item per dye: 3 items times 16 dye colours gives 48 extra entries.
        for (Item item : dyeable()) {
            for (DyeColor colour : DyeColor.values()) {
                ItemStack stack = new ItemStack(item);
                stack.set(DataComponents.DYED_COLOR,
                        new DyedItemColor(colour.getTextureDiffuseColor() & 0xFFFFFF, false));
                stacks.add(stack);
            }
        }
        registration.addExtraIngredients(VanillaTypes.ITEM_STACK, stacks);
    }
}
