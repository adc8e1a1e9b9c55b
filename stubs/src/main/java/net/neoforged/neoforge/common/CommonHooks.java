// Stand-in for NeoForge's CommonHooks: applies the global loot modifiers listed in the data on the class path.
package net.neoforged.neoforge.common;
import com.google.gson.*;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
public class CommonHooks {
    private static List<IGlobalLootModifier> lootModifiers;
    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        for (IGlobalLootModifier mod : lootModifiers()) generatedLoot = mod.apply(generatedLoot, context);
        return generatedLoot;
    }
    // Read once, as the real host does on data load: the entries of every global_loot_modifiers.json, each decoded by its type's codec.
    private static synchronized List<IGlobalLootModifier> lootModifiers() {
        if (lootModifiers != null) return lootModifiers;
        Set<String> ids = new LinkedHashSet<>();
        List<IGlobalLootModifier> mods = new ArrayList<>();
        try {
            // Entries from every matching file are merged and their replace flag is never read,
            // unlike NeoForge, where a file with replace set to true drops the entries listed
            // before it.
            for (URL url : Collections.list(CommonHooks.class.getClassLoader().getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json")))
                read(url).getAsJsonArray("entries").forEach(e -> ids.add(e.getAsString()));
            for (String entry : ids) {
                ResourceLocation id = ResourceLocation.parse(entry);
                JsonObject json = read(CommonHooks.class.getClassLoader().getResource("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json"));
                mods.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getOptional(ResourceLocation.parse(json.get("type").getAsString()))
                        .orElseThrow(() -> new IllegalStateException("Unknown loot modifier type in " + id)).codec().parse(JsonOps.INSTANCE, json).getOrThrow());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the global loot modifiers", e);
        }
        return lootModifiers = List.copyOf(mods);
    }
    private static JsonObject read(URL url) throws IOException {
        if (url == null) throw new FileNotFoundException("A listed loot modifier has no file");
        try (Reader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
