// Stand-in for Create's PotatoCannonProjectileType: types read from data/<ns>/create/potato_projectile/type/*.json.
package com.simibubi.create.api.equipment.potatoCannon;
import com.google.gson.*;
import com.mojang.serialization.*;
import com.simibubi.create.api.registry.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
/**
 * Create's record also holds damage, reload, drag, gravity and other flight values, and keeps its
 * items as a holder set. This stub keeps only the item ids and tags as strings, plus the three hit
 * actions.
 */
public record PotatoCannonProjectileType(List<String> items, Optional<PotatoProjectileEntityHitAction> preEntityHit,
        Optional<PotatoProjectileEntityHitAction> onEntityHit, Optional<PotatoProjectileBlockHitAction> onBlockHit) {
    private static final Pattern PATH = Pattern.compile("data/([^/]+)/create/potato_projectile/type/(.+)\\.json");
    private static Map<ResourceLocation, PotatoCannonProjectileType> loaded;
    /**
     * Create loads these types through a datapack registry on each reload. This stub scans the
     * class path once, on the first call, and keeps the result for the rest of the process.
     */
    public static synchronized Map<ResourceLocation, PotatoCannonProjectileType> all() {
        if (loaded == null) {
            loaded = new LinkedHashMap<>();
            try {
                for (URL root : Collections.list(PotatoCannonProjectileType.class.getClassLoader().getResources("data"))) {
                    if (root.getProtocol().equals("jar")) {
                        JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                        for (var e : Collections.list(jar.entries())) if (PATH.matcher(e.getName()).matches()) read(e.getName(), jar.getInputStream(e));
                    } else if (root.getProtocol().equals("file")) {
                        Path base = Paths.get(root.toURI()).getParent();
                        try (var files = Files.walk(base.resolve("data"))) {
                            for (Path f : files.toList()) {
                                String name = base.relativize(f).toString().replace('\\', '/');
                                if (PATH.matcher(name).matches()) read(name, Files.newInputStream(f));
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) { throw new IllegalStateException("Could not read potato projectile types", e); }
        }
        return loaded;
    }
    private static void read(String name, InputStream in) throws IOException {
        Matcher m = PATH.matcher(name);
        m.matches();
        try (Reader r = new InputStreamReader(in, "UTF-8")) {
            // When two files share an id, the first one found is kept, whereas datapack loading
            // lets a later pack override an earlier one.
            loaded.putIfAbsent(ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2)), fromJson(JsonParser.parseReader(r).getAsJsonObject()));
        }
    }
    public static Optional<PotatoCannonProjectileType> getTypeForItem(Item item) { return all().values().stream().filter(t -> t.matches(item)).findFirst(); }
    public boolean matches(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        return items.stream().anyMatch(s -> s.startsWith("#") ? TagLoader.contains(TagKey.create(Registries.ITEM, ResourceLocation.parse(s.substring(1))), id) : ResourceLocation.parse(s).equals(id));
    }
    public boolean preEntityHit(ItemStack stack, EntityHitResult ray) { return preEntityHit.map(a -> a.execute(stack, ray, PotatoProjectileEntityHitAction.Type.PRE_HIT)).orElse(false); }
    public boolean onEntityHit(ItemStack stack, EntityHitResult ray) { return onEntityHit.map(a -> a.execute(stack, ray, PotatoProjectileEntityHitAction.Type.ON_HIT)).orElse(false); }
    public boolean onBlockHit(LevelAccessor level, ItemStack stack, BlockHitResult ray) { return onBlockHit.map(a -> a.execute(level, stack, ray)).orElse(false); }
    public static PotatoCannonProjectileType fromJson(JsonObject json) {
        List<String> items = new ArrayList<>();
        JsonElement e = json.get("items");
        if (e != null) (e.isJsonArray() ? e.getAsJsonArray() : List.of(e)).forEach(i -> items.add(i.getAsString()));
        return new PotatoCannonProjectileType(items, action(CreateRegistries.ENTITY_HIT_ACTIONS, json.get("pre_entity_hit")),
                action(CreateRegistries.ENTITY_HIT_ACTIONS, json.get("on_entity_hit")),
                action(CreateRegistries.BLOCK_HIT_ACTIONS, json.get("on_block_hit")));
    }
    private static <A> Optional<A> action(Registry<MapCodec<? extends A>> registry, JsonElement json) {
        if (json == null || !json.isJsonObject()) return Optional.empty();
        MapCodec<? extends A> codec = registry.get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString()));
        if (codec == null) throw new IllegalStateException("Unknown potato projectile action " + json);
        return Optional.<A>of(codec.codec().parse(JsonOps.INSTANCE, json).getOrThrow());
    }
}
