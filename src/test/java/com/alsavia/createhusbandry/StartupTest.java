/*
 * Loads the mod once and then makes two checks on what it registered. First, every static Supplier
 * field in the listed registry holder classes must resolve to a non-null value. Second, the number
 * of entries under the mod's namespace in each built-in registry must match a fixed table.
 */
package com.alsavia.createhusbandry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.alsavia.createhusbandry.registry.HusbandryAttachments;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryCreativeTab;
import com.alsavia.createhusbandry.registry.HusbandryDataComponents;
import com.alsavia.createhusbandry.registry.HusbandryEffects;
import com.alsavia.createhusbandry.registry.HusbandryEntities;
import com.alsavia.createhusbandry.registry.HusbandryFluidTypes;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.alsavia.createhusbandry.registry.HusbandryMenus;
import com.alsavia.createhusbandry.registry.HusbandryPotatoCannon;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loads the mod through the stand-in loader, as NeoForge would, and checks what it registered. */
class StartupTest {

    /**
     * Runs once for the class, before any test, so the checks below read registries that are
     * already filled.
     */
    @BeforeAll
    static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    @Test
    void everyDeclaredEntryIsBound() throws IllegalAccessException {
        for (Class<?> holder : new Class<?>[] {HusbandryBlocks.class, HusbandryItems.class, HusbandryBlockEntities.class,
                HusbandryMenus.class, HusbandryEntities.class, HusbandryEffects.class, HusbandryFluidTypes.class,
                HusbandryAttachments.class, HusbandryDataComponents.class, HusbandryPotatoCannon.class,
                HusbandryCreativeTab.class}) {
            for (Field field : holder.getDeclaredFields()) {
                // Only static fields whose declared type is a Supplier or a subtype of it are
                // resolved; other fields are skipped.
                if (Modifier.isStatic(field.getModifiers()) && Supplier.class.isAssignableFrom(field.getType())) {
                    // Makes private holder fields readable through reflection.
                    field.setAccessible(true);
                    // The message names the failing entry as holder and field, for example
                    // HusbandryBlocks.SOIL.
                    assertNotNull(((Supplier<?>) field.get(null)).get(), holder.getSimpleName() + "." + field.getName());
                }
            }
        }
        // A TreeMap keeps the registry names sorted, so a failed comparison lists them in order;
        // the equality check itself ignores order.
        Map<String, Integer> counts = new TreeMap<>();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            // Counts only ids in the mod's own namespace, so vanilla and other mods' entries do
            // not affect the totals.
            int own = (int) registry.keySet().stream().filter(id -> id.getNamespace().equals(CreateHusbandry.ID)).count();
            // Registries the mod adds nothing to are left out, so the expected table must list
            // exactly the registries holding mod entries.
            if (own > 0)
                counts.put(registry.key().location().toString(), own);
        }
        // Adding or removing any block, item, menu or other entry changes one of these counts, and
        // this table must change with it.
        assertEquals(Map.ofEntries(Map.entry("minecraft:block", 23), Map.entry("minecraft:item", 37),
                Map.entry("minecraft:block_entity_type", 16), Map.entry("minecraft:menu", 12),
                Map.entry("minecraft:entity_type", 1), Map.entry("minecraft:mob_effect", 1),
                Map.entry("minecraft:fluid", 2), Map.entry("minecraft:data_component_type", 1),
                Map.entry("minecraft:creative_mode_tab", 1), Map.entry("neoforge:attachment_types", 3),
                Map.entry("neoforge:global_loot_modifier_serializers", 1), Map.entry("neoforge:fluid_type", 1),
                Map.entry("create:potato_projectile/entity_hit_action", 1),
                Map.entry("create:potato_projectile/block_hit_action", 1)), counts);
    }

}
