// Stand-in for NeoForge's CommonHooks: applies the global loot modifiers listed in the data on the class path.
package net.neoforged.neoforge.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class CommonHooks {
    private static List<IGlobalLootModifier> lootModifiers;

    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier mod : getLootModifiers()) generatedLoot = mod.apply(generatedLoot, context);
        return generatedLoot;
    }

    // Read once, as the real host does on data load: every global_loot_modifiers.json's entries, each decoded by its type's codec.
    public static synchronized List<IGlobalLootModifier> getLootModifiers() {
        if (lootModifiers != null) return lootModifiers;
        List<IGlobalLootModifier> mods = new ArrayList<>();
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(CommonHooks.class.getClassLoader().getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject list = read(url).getAsJsonObject();
                if (list.has("replace") && list.get("replace").getAsBoolean()) ids.clear();
                for (JsonElement e : list.getAsJsonArray("entries")) ids.add(ResourceLocation.parse(e.getAsString()));
            }
            for (ResourceLocation id : ids) {
                URL url = CommonHooks.class.getClassLoader().getResource("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
                if (url == null) throw new IllegalStateException("Missing loot modifier " + id);
                JsonObject json = read(url).getAsJsonObject();
                MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(json.get("type").getAsString()));
                if (codec == null) throw new IllegalStateException("Unknown loot modifier type in " + id);
                mods.add(codec.codec().parse(JsonOps.INSTANCE, json).getOrThrow());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return lootModifiers = List.copyOf(mods);
    }

    private static JsonElement read(URL url) throws java.io.IOException {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }
}
