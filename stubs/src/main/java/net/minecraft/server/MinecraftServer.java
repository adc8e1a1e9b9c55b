// Stand-in for Minecraft's MinecraftServer: one overworld, the command dispatcher (RegisterCommandsEvent fires on creation) and the registries, data-driven ones read from the class path.
package net.minecraft.server;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.*;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
public class MinecraftServer implements CommandSource {
    // Vanilla enchantments the host knows without their data files, with vanilla's maximum levels.
    private static final Map<String, Integer> MAX_LEVELS = Map.of("unbreaking", 3, "efficiency", 5, "fortune", 3);
    private static RegistryAccess.Frozen registries;
    private final Commands commands = new Commands(FMLEnvironment.dist == Dist.CLIENT ? Commands.CommandSelection.INTEGRATED : Commands.CommandSelection.DEDICATED);
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private ServerLevel overworld;
    private int tickCount;
    public MinecraftServer() { NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher())); }
    public Commands getCommands() { return commands; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
    public int getTickCount() { return tickCount; }
    public ServerLevel overworld() { return overworld == null ? overworld = new ServerLevel(this) : overworld; }
    /**
     * The supplier is ignored and only the overworld ticks. Minecraft ticks every level and uses
     * the supplier to bound extra work.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) { tickCount++; overworld().tick(); }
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
            enchantments.register(key, new Enchantment(Component.translatable("enchantment.minecraft." + path), MAX_LEVELS.getOrDefault(path, 1)));
        }
        // The rest come from every data/<namespace>/enchantment/**.json on the class path.
        for (String file : new TreeSet<>(ModLoader.resources())) {
            String[] parts = file.split("/", 4);
            if (parts.length < 4 || !parts[0].equals("data") || !parts[2].equals("enchantment") || !file.endsWith(".json")) continue;
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5));
            // A vanilla id already registered from Enchantments keeps that built-in entry, and its
            // JSON is skipped. Minecraft loads vanilla enchantments from their data files instead.
            if (enchantments.containsKey(id)) continue;
            try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(file)) {
                enchantments.register(ResourceKey.create(Registries.ENCHANTMENT, id), Enchantment.DIRECT_CODEC.parse(JsonOps.INSTANCE,
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getOrThrow(e -> new IllegalStateException("Bad enchantment " + id + ": " + e)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        for (ResourceKey<DamageType> key : constants(DamageTypes.class, DamageType.class)) damageTypes.register(key, new DamageType(key.location().getPath()));
        all.addAll(List.of(enchantments, damageTypes));
        return registries = new RegistryAccess.ImmutableRegistryAccess(all).freeze();
    }
    @SuppressWarnings("unchecked")
    private static <T> List<ResourceKey<T>> constants(Class<?> holder, Class<T> type) {
        return Arrays.stream(holder.getFields()).map(f -> {
            try {
                return f.get(null);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }).filter(ResourceKey.class::isInstance).map(k -> (ResourceKey<T>) k).toList();
    }
}
