/*
 * Declares the mod's items as static Registrate entries, which are created in declaration order
 * when the class loads. Calling register() is what triggers that load. Most entries are plain Item
 * instances, while tinted feed, ear tag and pooper scooper use their own classes, and butter and
 * cheese slice get food properties. An ItemEntry can be resolved only after registration has run.
 */
package com.alsavia.createhusbandry.registry;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.ItemEntry;
import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.content.eartag.EarTagItem;
import com.alsavia.createhusbandry.content.feed.TintedFeedItem;
import com.alsavia.createhusbandry.content.manure.PooperScooperItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;

/** Our items, registered through Registrate. */
public class HusbandryItems {

    /**
     * The same Registrate instance the rest of the mod uses, so these items share the
     * createhusbandry namespace.
     */
    private static final CreateRegistrate REGISTRATE = CreateHusbandry.registrate();

    public static final ItemEntry<Item> FEED_PELLETS = REGISTRATE
            .item("feed_pellets", Item::new)
            .register();

    public static final ItemEntry<Item> ENRICHED_FEED = REGISTRATE
            .item("enriched_feed", Item::new)
            .register();

    /**
     * Its colour lives in DYED_COLOR. The creative tab replaces the plain stack with one stack per
     * dye.
     */
    public static final ItemEntry<TintedFeedItem> TINTED_FEED = REGISTRATE
            .item("tinted_feed", TintedFeedItem::new)
            .register();

    public static final ItemEntry<Item> RAW_HIDE = REGISTRATE
            .item("raw_hide", Item::new)
            .register();

    /**
     * Also serves as the creative tab's icon.
     */
    public static final ItemEntry<Item> TANNED_LEATHER = REGISTRATE
            .item("tanned_leather", Item::new)
            .register();

    /** Edible: 2 nutrition, 0.4 saturation. */
    public static final ItemEntry<Item> BUTTER = REGISTRATE
            .item("butter", Item::new)
            .properties(p -> p.food(
                    new FoodProperties.Builder()
                            .nutrition(2).saturationModifier(0.4f).build()))
            .register();

    public static final ItemEntry<Item> TALLOW = REGISTRATE
            .item("tallow", Item::new)
            .register();

    /** Edible: 3 nutrition, 0.6 saturation. */
    public static final ItemEntry<Item> CHEESE_SLICE = REGISTRATE
            .item("cheese_slice", Item::new)
            .properties(p -> p.food(
                    new FoodProperties.Builder()
                            .nutrition(3).saturationModifier(0.6f).build()))
            .register();

    public static final ItemEntry<Item> RAW_FLEECE = REGISTRATE
            .item("raw_fleece", Item::new)
            .register();

    public static final ItemEntry<Item> WASHED_FLEECE = REGISTRATE
            .item("washed_fleece", Item::new)
            .register();

    public static final ItemEntry<Item> YARN = REGISTRATE
            .item("yarn", Item::new)
            .register();

    /**
     * Built per colour by EarTagItem.of in the creative tab. The plain stack is removed there.
     */
    public static final ItemEntry<EarTagItem> EAR_TAG = REGISTRATE
            .item("ear_tag", EarTagItem::new)
            .register();

    /** A shovel-like tool with shovel attack attributes. */
    public static final ItemEntry<PooperScooperItem> POOPER_SCOOPER = REGISTRATE
            .item("pooper_scooper", PooperScooperItem::new)
            .properties(p -> p.attributes(ShovelItem
                    .createAttributes(PooperScooperItem.TIER, 1.5f, -3.0f)))
            .register();

    public static final ItemEntry<Item> FERTILISER = REGISTRATE
            .item("fertiliser", Item::new)
            .register();

    /**
     * Empty: calling it initialises the class so that the static entries above are created, and it
     * has to run before registration takes place.
     */
    public static void register() {}
}
