/*
 * Checks the mod's creative tab after a TestWorld is built: its title, its place after the
 * spawn-egg tab, its icon, that every item registered under the mod's namespace is shown, and that
 * the cushion, tinted feed and ear tag appear once per dye colour with no undyed copy.
 */
package com.alsavia.createhusbandry.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.TestWorld;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import org.junit.jupiter.api.Test;

class CreativeTabTest {

    @Test
    void tabListsEveryItemWithOneDyedStackPerColour() {
        new TestWorld();
        CreativeModeTab tab = HusbandryCreativeTab.MAIN.get();
        assertEquals("Create: Husbandry", tab.getDisplayName().getString());
        assertEquals(List.of(CreativeModeTabs.SPAWN_EGGS), tab.getTabsBefore());
        assertTrue(tab.getIconItem().is(HusbandryItems.TANNED_LEATHER.get()));

        Collection<ItemStack> shown = tab.getDisplayItems();
        // Walks the whole item registry, so a new item under the mod's namespace fails here until
        // the tab lists it; the item's toString names it in the failure.
        for (Item item : BuiltInRegistries.ITEM)
            if (BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(CreateHusbandry.ID))
                assertTrue(shown.stream().anyMatch(s -> s.is(item)), item.toString());
        // Masked to the low 24 bits like the stack colours, so an alpha byte never makes equal RGB
        // values differ (0xFF123456 becomes 0x123456); list equality also demands the
        // DyeColor.values() order.
        List<Integer> dyes = Arrays.stream(DyeColor.values()).map(d -> d.getTextureDiffuseColor() & 0xFFFFFF).toList();
        // A null entry would be the plain cushion, feed or ear tag that the tab removes.
        assertEquals(dyes, colours(shown, HusbandryBlocks.CUSHION.get().asItem()));
        assertEquals(dyes, colours(shown, HusbandryItems.TINTED_FEED.get()));
        assertEquals(dyes, colours(shown, HusbandryItems.EAR_TAG.get()));

        // Other tabs are left as they were.
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.SPAWN_EGGS.location()).getDisplayItems().isEmpty());
    }

    private static List<Integer> colours(Collection<ItemStack> stacks, Item item) {
        return stacks.stream().filter(s -> s.is(item)).map(s -> s.get(DataComponents.DYED_COLOR))
                .map(c -> c == null ? null : c.rgb() & 0xFFFFFF).toList();
    }
}
