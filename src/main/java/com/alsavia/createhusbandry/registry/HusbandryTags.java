/*
 * Defines the mod's block and item tag keys, grouped by the registry each belongs to.
 */
package com.alsavia.createhusbandry.registry;

import com.alsavia.createhusbandry.CreateHusbandry;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class HusbandryTags {

    public static class Blocks {
        /**
         * A key only names the tag; tag data decides which blocks belong to it, and an empty or
         * missing tag matches nothing.
         */
        public static final TagKey<Block> BEDDING = create("bedding");

        private static TagKey<Block> create(String path) {
            return TagKey.create(Registries.BLOCK, CreateHusbandry.id(path));
        }
    }

    public static class Items {
        public static final TagKey<Item> FEED = create("feed");

        private static TagKey<Item> create(String path) {
            return TagKey.create(Registries.ITEM, CreateHusbandry.id(path));
        }
    }
}
