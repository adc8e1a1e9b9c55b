// Stand-in for Minecraft's TagLoader: reads tag files data/<ns>/tags/<registry>/<path>.json from the class path on first use.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
    private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();
    private TagLoader() {}
    public static boolean contains(TagKey<?> tag, ResourceLocation id) { return id != null && getValues(tag).contains(id); }
    public static Set<ResourceLocation> getValues(TagKey<?> tag) { return resolve(tag.registry().location().getPath(), tag.location(), new HashSet<>()); }
    private static Set<ResourceLocation> resolve(String dir, ResourceLocation tag, Set<String> visiting) {
        String cacheKey = dir + "|" + tag;
        Set<ResourceLocation> cached = CACHE.get(cacheKey);
        if (cached != null) return cached;
        if (!visiting.add(cacheKey)) return Set.of();
        Set<ResourceLocation> out = new LinkedHashSet<>();
        String path = "data/" + tag.getNamespace() + "/tags/" + dir + "/" + tag.getPath() + ".json";
        for (URL url : resources(path)) {
            try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                for (JsonElement e : json.getAsJsonArray("values")) {
                    String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                    if (v.startsWith("#")) out.addAll(resolve(dir, ResourceLocation.parse(v.substring(1)), visiting));
                    else out.add(ResourceLocation.parse(v));
                }
            } catch (Exception ex) {
                throw new IllegalStateException("Cannot read tag file " + url, ex);
            }
        }
        Set<ResourceLocation> result = Collections.unmodifiableSet(out);
        CACHE.put(cacheKey, result);
        return result;
    }
    private static Iterable<URL> resources(String path) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Enumeration<URL> e = (cl != null ? cl : TagLoader.class.getClassLoader()).getResources(path);
            Set<URL> urls = new LinkedHashSet<>(Collections.list(e));
            urls.addAll(Collections.list(TagLoader.class.getClassLoader().getResources(path)));
            return urls;
        } catch (java.io.IOException ex) {
            return Set.of();
        }
    }
}
