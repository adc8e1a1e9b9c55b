// Stand-in for Create's PotatoCannonProjectileType: projectile types read from data/<ns>/create/potato_projectile/type/*.json, naming their hit actions by id.
package com.simibubi.create.api.equipment.potatoCannon;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.registry.CreateRegistries;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public record PotatoCannonProjectileType(List<String> items, int reloadTicks, int damage, int split, float knockback, float drag,
                                         float velocityMultiplier, float gravityMultiplier, float soundPitch, boolean sticky,
                                         Optional<PotatoProjectileEntityHitAction> preEntityHit,
                                         Optional<PotatoProjectileEntityHitAction> onEntityHit,
                                         Optional<PotatoProjectileBlockHitAction> onBlockHit) {
    private static final Pattern PATH = Pattern.compile("data/([^/]+)/create/potato_projectile/type/(.+)\\.json");
    private static Map<ResourceLocation, PotatoCannonProjectileType> loaded;

    public static synchronized Map<ResourceLocation, PotatoCannonProjectileType> all() {
        if (loaded == null) {
            loaded = new LinkedHashMap<>();
            for (Map.Entry<String, JsonObject> file : scan().entrySet()) {
                Matcher m = PATH.matcher(file.getKey());
                if (m.matches())
                    loaded.put(ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2)), fromJson(file.getValue()));
            }
        }
        return loaded;
    }

    public static Optional<PotatoCannonProjectileType> getTypeForItem(Item item) {
        return all().values().stream().filter(t -> t.matches(item)).findFirst();
    }

    public boolean matches(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        for (String entry : items)
            if (entry.startsWith("#") ? TagLoader.contains(TagKey.create(Registries.ITEM, ResourceLocation.parse(entry.substring(1))), id)
                    : ResourceLocation.parse(entry).equals(id))
                return true;
        return false;
    }

    public boolean preEntityHit(ItemStack stack, EntityHitResult ray) {
        return preEntityHit.map(a -> a.execute(stack, ray, PotatoProjectileEntityHitAction.Type.PRE_HIT)).orElse(false);
    }

    public boolean onEntityHit(ItemStack stack, EntityHitResult ray) {
        return onEntityHit.map(a -> a.execute(stack, ray, PotatoProjectileEntityHitAction.Type.ON_HIT)).orElse(false);
    }

    public boolean onBlockHit(LevelAccessor level, ItemStack stack, BlockHitResult ray) {
        return onBlockHit.map(a -> a.execute(level, stack, ray)).orElse(false);
    }

    public static PotatoCannonProjectileType fromJson(JsonObject json) {
        List<String> items = new ArrayList<>();
        JsonElement itemsJson = json.get("items");
        if (itemsJson != null && itemsJson.isJsonArray())
            itemsJson.getAsJsonArray().forEach(e -> items.add(e.getAsString()));
        else if (itemsJson != null)
            items.add(itemsJson.getAsString());
        return new PotatoCannonProjectileType(items, intOf(json, "reload_ticks", 10), intOf(json, "damage", 1), intOf(json, "split", 1),
                floatOf(json, "knockback", 1), floatOf(json, "drag", 0.99f), floatOf(json, "velocity_multiplier", 1),
                floatOf(json, "gravity_multiplier", 1), floatOf(json, "sound_pitch", 1),
                json.has("sticky") && json.get("sticky").getAsBoolean(),
                action(CreateRegistries.ENTITY_HIT_ACTIONS, json.get("pre_entity_hit")),
                action(CreateRegistries.ENTITY_HIT_ACTIONS, field(json, "on_entity_hit", "entity_hit_action")),
                action(CreateRegistries.BLOCK_HIT_ACTIONS, field(json, "on_block_hit", "block_hit_action")));
    }

    // Create names these "on_entity_hit" and "on_block_hit"; the plainer "entity_hit_action" and "block_hit_action" are read too.
    private static JsonElement field(JsonObject json, String name, String alias) {
        return json.has(name) ? json.get(name) : json.get(alias);
    }

    private static int intOf(JsonObject json, String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }

    private static float floatOf(JsonObject json, String key, float fallback) {
        return json.has(key) ? json.get(key).getAsFloat() : fallback;
    }

    // An action is an object whose "type" names its codec in the given registry; the codec reads the rest.
    private static <A> Optional<A> action(Registry<MapCodec<? extends A>> registry, JsonElement json) {
        if (json == null || !json.isJsonObject())
            return Optional.empty();
        MapCodec<? extends A> codec = registry.get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString()));
        if (codec == null)
            throw new IllegalStateException("Unknown potato projectile action " + json);
        return Optional.<A>of(codec.codec().parse(JsonOps.INSTANCE, json).getOrThrow());
    }

    private static Map<String, JsonObject> scan() {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = PotatoCannonProjectileType.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry e : java.util.Collections.list(jar.entries()))
                        if (PATH.matcher(e.getName()).matches())
                            try (Reader r = new InputStreamReader(jar.getInputStream(e), StandardCharsets.UTF_8)) {
                                found.putIfAbsent(e.getName(), JsonParser.parseReader(r).getAsJsonObject());
                            }
                } else if (root.getProtocol().equals("file")) {
                    Path base = Paths.get(root.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve("data"))) {
                        for (Path f : files.toList()) {
                            String name = base.relativize(f).toString().replace('\\', '/');
                            if (PATH.matcher(name).matches())
                                try (Reader r = Files.newBufferedReader(f)) {
                                    found.putIfAbsent(name, JsonParser.parseReader(r).getAsJsonObject());
                                }
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not read potato projectile types", e);
        }
        return found;
    }
}
