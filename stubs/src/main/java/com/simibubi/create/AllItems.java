// Stand-in for Create's AllItems: create:wrench and create:goggles, registered when this class loads.
package com.simibubi.create;
import com.simibubi.create.content.equipment.goggles.*;
import com.simibubi.create.content.equipment.wrench.*;
import com.tterrag.registrate.util.entry.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
/**
 * Items are registered into the item registry as soon as this class loads, whereas Create
 * registers them later through Registrate.
 */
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
