// Stand-in for Minecraft's MinecraftServer: one overworld, the command dispatcher (RegisterCommandsEvent fires on creation) and the registries, data-driven ones read from the class path.
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer implements CommandSource {
    // Vanilla enchantments the host knows without their data files, with vanilla's maximum levels.
    private static final Map<String, Integer> VANILLA_MAX_LEVELS = Map.of("unbreaking", 3, "efficiency", 5, "fortune", 3);
    private static RegistryAccess.Frozen registries;
    private final Commands commands;
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private ServerLevel overworld;
    private int tickCount;

    public MinecraftServer() {
        commands = new Commands(FMLEnvironment.dist == Dist.CLIENT ? Commands.CommandSelection.INTEGRATED : Commands.CommandSelection.DEDICATED);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public Commands getCommands() { return commands; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
    public boolean isDedicatedServer() { return FMLEnvironment.dist == Dist.DEDICATED_SERVER; }
    public int getTickCount() { return tickCount; }

    public ServerLevel overworld() {
        if (overworld == null) overworld = new ServerLevel(this);
        return overworld;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension == Level.OVERWORLD ? overworld() : null; }
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld()); }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        overworld().tick();
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, Vec3.ZERO, overworld(), Commands.LEVEL_OWNERS, "Server", Component.literal("Server"), this, null);
    }

    @Override public void sendSystemMessage(Component message) { System.out.println(message.getString()); }
    @Override public boolean acceptsSuccess() { return true; }
    @Override public boolean acceptsFailure() { return true; }
    @Override public boolean shouldInformAdmins() { return false; }

    // Built once per process, so holders stay the same across servers, as they would across a save and reload.
    public synchronized RegistryAccess.Frozen registryAccess() {
        if (registries != null) return registries;
        List<Registry<?>> all = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(all::add);
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        for (ResourceKey<Enchantment> key : constants(Enchantments.class, Enchantment.class)) {
            String path = key.location().getPath();
            enchantments.register(key, new Enchantment(Component.translatable("enchantment.minecraft." + path), VANILLA_MAX_LEVELS.getOrDefault(path, 1)));
        }
        for (String file : dataFiles("enchantment")) {
            ResourceLocation id = idOf(file, "enchantment");
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, id);
            if (enchantments.containsKey(id)) continue;
            try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(file)) {
                enchantments.register(key, Enchantment.DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
                        .getOrThrow(e -> new IllegalStateException("Bad enchantment " + id + ": " + e)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        for (ResourceKey<DamageType> key : constants(DamageTypes.class, DamageType.class)) damageTypes.register(key, new DamageType(key.location().getPath()));
        all.add(enchantments);
        all.add(damageTypes);
        return registries = new RegistryAccess.ImmutableRegistryAccess(all).freeze();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<ResourceKey<T>> constants(Class<?> holder, Class<T> type) {
        List<ResourceKey<T>> keys = new ArrayList<>();
        for (Field f : holder.getFields()) {
            try {
                if (f.get(null) instanceof ResourceKey<?> k) keys.add((ResourceKey<T>) k);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    private static ResourceLocation idOf(String file, String dir) {
        String rest = file.substring("data/".length());
        int slash = rest.indexOf('/');
        return ResourceLocation.fromNamespaceAndPath(rest.substring(0, slash), rest.substring(slash + dir.length() + 2, rest.length() - 5));
    }

    // Every data/<namespace>/<dir>/**.json on the class path, directories and jars alike.
    private static List<String> dataFiles(String dir) {
        TreeSet<String> found = new TreeSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            try {
                if (Files.isDirectory(root.resolve("data"))) {
                    try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                        files.forEach(f -> add(found, root.relativize(f).toString().replace(File.separatorChar, '/'), dir));
                    }
                } else if (entry.endsWith(".jar") && Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        jar.stream().forEach(e -> add(found, e.getName(), dir));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return new ArrayList<>(found);
    }

    private static void add(TreeSet<String> found, String path, String dir) {
        String[] parts = path.split("/", 4);
        if (parts.length == 4 && parts[0].equals("data") && parts[2].equals(dir) && path.endsWith(".json")) found.add(path);
    }
}
