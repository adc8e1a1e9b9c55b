/*
 * Builds the mod's creative tab through Registrate, then reshapes its contents when the tab is
 * filled. The plain cushion, ear tag and tinted feed are removed, and one stack per dye colour is
 * added in their place. register() must run first so that MAIN holds the entry. The content
 * handler runs at the lowest priority, so its removals see entries that other listeners added.
 */
package com.alsavia.createhusbandry.registry;

import com.tterrag.registrate.util.entry.RegistryEntry;
import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.content.eartag.EarTagItem;
import com.alsavia.createhusbandry.content.eartag.EarTags;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * The mod's creative tab, placed before vanilla's <b>Spawn Eggs</b> tab. Dyeable items are
 * listed once per dye colour.
 */
@EventBusSubscriber(modid = "createhusbandry")
public class HusbandryCreativeTab {

    /**
     * Null until register() is called.
     */
    public static RegistryEntry<CreativeModeTab, CreativeModeTab> MAIN;

    public static void register() {
        // Registrate items registered after this call default to this tab.
        MAIN = CreateHusbandry.registrate()
                .defaultCreativeTab("main", builder -> builder
                        .title(Component.translatable("itemGroup.createhusbandry"))
                        .withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
                        .icon(() -> new ItemStack(HusbandryItems.TANNED_LEATHER.get())))
                .register();
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    static void showEveryColour(BuildCreativeModeTabContentsEvent event) {
        // The event fires for every tab, and only the tab with the id createhusbandry:main is
        // changed.
        if (!CreateHusbandry.id("main").equals(event.getTabKey().location()))
            return;

        // Replace the undyed cushion with one cushion per dye colour.
        event.remove(new ItemStack(HusbandryBlocks.CUSHION.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        for (DyeColor colour : DyeColor.values()) {
            ItemStack cushion = new ItemStack(HusbandryBlocks.CUSHION.get());
            // The raw dye diffuse colour is used, not normalised as for ear tags and feed. The
            // false flag hides the colour line from the tooltip.
            cushion.set(DataComponents.DYED_COLOR,
                    new DyedItemColor(colour.getTextureDiffuseColor(), false));
            event.accept(cushion);
        }

        // Ear tags are built by EarTagItem.of from the normalised colour rather than by setting
        // DYED_COLOR here.
        event.remove(new ItemStack(HusbandryItems.EAR_TAG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        for (DyeColor colour : DyeColor.values()) {
            event.accept(EarTagItem.of(EarTags.normalise(colour.getTextureDiffuseColor())));
        }

        // Replace the untinted feed with one per dye colour.
        event.remove(new ItemStack(HusbandryItems.TINTED_FEED.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        // Feed colours go through the same EarTags.normalise as the ear tags, so a feed and a tag
        // made from the same dye carry equal colour values.
        for (DyeColor colour : DyeColor.values()) {
            ItemStack feed = new ItemStack(HusbandryItems.TINTED_FEED.get());
            feed.set(DataComponents.DYED_COLOR,
                    new DyedItemColor(EarTags.normalise(colour.getTextureDiffuseColor()), false));
            event.accept(feed);
        }
    }
}
