// Stand-in for Minecraft's TagLoader: reads tag files data/<ns>/tags/<registry>/<path>.json from the class path on first use.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/**
 * Merges all class-path copies of a tag file and caches the result for good, whereas the game
 * loads tags through its resource manager on each reload.
 */
public final class TagLoader {
    private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();
    public static boolean contains(TagKey<?> tag, ResourceLocation id) { return id != null && getValues(tag).contains(id); }
    public static Set<ResourceLocation> getValues(TagKey<?> tag) { return resolve(tag.registry().location().getPath(), tag.location(), new HashSet<>()); }
    private static Set<ResourceLocation> resolve(String dir, ResourceLocation tag, Set<String> visiting) {
        String key = dir + "|" + tag;
        Set<ResourceLocation> out = CACHE.get(key);
        if (out != null) return out;
        if (!visiting.add(key)) return Set.of();
        out = new LinkedHashSet<>();
        String path = "data/" + tag.getNamespace() + "/tags/" + dir + "/" + tag.getPath() + ".json";
        try {
            Set<URL> urls = new LinkedHashSet<>();
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl != null) urls.addAll(Collections.list(cl.getResources(path)));
            urls.addAll(Collections.list(TagLoader.class.getClassLoader().getResources(path)));
            for (URL url : urls) try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                for (JsonElement e : json.getAsJsonArray("values")) {
                    // Ignores required and checks no id against a registry, unlike the game.
                    String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                    if (v.startsWith("#")) out.addAll(resolve(dir, ResourceLocation.parse(v.substring(1)), visiting)); else out.add(ResourceLocation.parse(v));
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException("Cannot read tag file " + path, ex);
        }
        out = Collections.unmodifiableSet(out);
        CACHE.put(key, out);
        return out;
    }
}
