// Stand-in for Create's AllItems: the wrench and the goggles, registered as create:wrench and create:goggles when this class loads.
package com.simibubi.create;

import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.simibubi.create.content.equipment.wrench.WrenchItem;
import com.tterrag.registrate.util.entry.ItemEntry;
import java.util.function.Function;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class AllItems {
    public static final ItemEntry<WrenchItem> WRENCH = register("wrench", WrenchItem::new);
    public static final ItemEntry<GogglesItem> GOGGLES = register("goggles", GogglesItem::new);

    private static <T extends Item> ItemEntry<T> register(String name, Function<Item.Properties, T> factory) {
        ItemEntry<T> entry = new ItemEntry<>(ResourceLocation.fromNamespaceAndPath("create", name), () -> factory.apply(new Item.Properties().stacksTo(1)));
        entry.registerNow(BuiltInRegistries.ITEM);
        return entry;
    }

    public static void register() {}
}
