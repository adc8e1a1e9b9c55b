// Stand-in for Minecraft's Items: the vanilla items named here, registered by id.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.*;

public class Items {
    public static final Item AIR = block(Blocks.AIR), STONE = block(Blocks.STONE), HAY_BLOCK = block(Blocks.HAY_BLOCK), WHITE_WOOL = block(Blocks.WHITE_WOOL);
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new ItemNameBlockItem(Blocks.WHEAT, new Item.Properties()));
    /**
     * Beetroot, melon and pumpkin seeds, bone meal and lead are plain items here, unlike
     * Minecraft, where they plant, fertilise or leash.
     */
    public static final Item BEETROOT_SEEDS = plain("beetroot_seeds"), MELON_SEEDS = plain("melon_seeds"), PUMPKIN_SEEDS = plain("pumpkin_seeds"), WHEAT = plain("wheat"), SUGAR = plain("sugar"), BONE_MEAL = plain("bone_meal"), LEAD = plain("lead");
    public static final Item APPLE = food("apple", 4, 0.3f), CARROT = food("carrot", 3, 0.6f), POTATO = food("potato", 1, 0.3f), BEETROOT = food("beetroot", 1, 0.6f), GOLDEN_CARROT = food("golden_carrot", 6, 1.2f);
    public static final Item BEEF = food("beef", 3, 0.3f), PORKCHOP = food("porkchop", 3, 0.3f), MUTTON = food("mutton", 2, 0.3f), CHICKEN = food("chicken", 2, 0.3f), RABBIT = food("rabbit", 3, 0.3f);
    public static final Item EGG = register("egg", new Item(new Item.Properties().stacksTo(16)));
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
    /**
     * Egg, bucket and milk bucket are plain items here, without Minecraft's throwing, filling or
     * drinking.
     */
    public static final Item MILK_BUCKET = register("milk_bucket", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(Tiers.IRON, new Item.Properties().attributes(DiggerItem.createAttributes(Tiers.IRON, 6f, -3.1f))));
    public static final Item IRON_SHOVEL = register("iron_shovel", new ShovelItem(Tiers.IRON, new Item.Properties().attributes(DiggerItem.createAttributes(Tiers.IRON, 1.5f, -3f))));
    private static Item plain(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item food(String name, int nutrition, float saturation) { return register(name, new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build()))); }
    private static Item block(Block block) { return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(block), new BlockItem(block, new Item.Properties())); }
    private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item); }
}
