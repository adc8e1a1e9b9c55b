// Stand-in for FML's mod loading: finds the @Mod class on the class path, builds its bus, subscribes its listeners and fires the load events.
package net.neoforged.fml;
import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
public final class ModLoader {
    // Library and stand-in packages are never scanned for the mod's classes.
    private static final Predicate<String> SKIPPED = Pattern.compile("(net/(minecraft|neoforged|createmod|jodah)|com/(mojang|simibubi|tterrag|google)|dev/engine_room|mezz|org|it|io|javax|kotlin|META-INF)/.*").asMatchPredicate();
    // Registries whose entries others' suppliers read are registered first; the rest follow in registry order.
    private static final List<String> FIRST = List.of("neoforge:fluid_type", "minecraft:sound_event", "minecraft:fluid",
            "minecraft:data_component_type", "minecraft:block", "minecraft:mob_effect", "minecraft:entity_type", "minecraft:item");
    private static final String[] CLIENT_EVENTS = {"RegisterMenuScreensEvent", "EntityRenderersEvent$RegisterRenderers",
            "EntityRenderersEvent$AddLayers", "RegisterColorHandlersEvent$Item", "RegisterColorHandlersEvent$Block"};
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    private static List<String> resources;
    private static Dist loadedDist;
    private static String modId;
    private static IEventBus modBus;
    public static synchronized void load(Dist dist) {
        if (loadedDist != null) {
            if (loadedDist != dist) throw new IllegalStateException("Mod already loaded as " + loadedDist);
            return;
        }
        FMLEnvironment.dist = loadedDist = dist;
        Bootstrap.bootStrap();
        List<Class<?>> classes = new ArrayList<>();
        for (String p : new TreeSet<>(resources())) {
            if (p.endsWith(".class") && !p.endsWith("-info.class") && !SKIPPED.test(p)) try {
                classes.add(Class.forName(p.substring(0, p.length() - 6).replace('/', '.'), false, Thread.currentThread().getContextClassLoader()));
            } catch (Throwable ignored) {} // Classes that cannot be linked here are not the mod's entry points.
        }
        // Only the first @Mod class in path order is loaded, unlike FML, which constructs every
        // mod on its mod list.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class on the class path"));
        modId = modClass.getAnnotation(Mod.class).value();
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        Constructor<?> ctor = modClass.getDeclaredConstructors()[0];
        // Parameters other than IEventBus and Dist, such as ModContainer, get null here, while FML
        // passes the mod's container.
        Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == Dist.class ? dist : null).toArray();
        ctor.setAccessible(true);
        call(() -> ctor.newInstance(args));
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && c.getName().startsWith(modClass.getPackageName() + ".") && Arrays.asList(sub.value()).contains(dist)
                    && (sub.modid().isEmpty() || sub.modid().equals(modId)))
                for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) subscribe(m);
        }
        List<Registry<?>> registries = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(registries::add);
        registries.sort(Comparator.comparingInt(r -> (FIRST.indexOf(r.key().location().toString()) + 99) % 99));
        for (Registry<?> r : registries) modBus.post(new RegisterEvent(r.key(), r));
        setup(new FMLCommonSetupEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        if (dist == Dist.CLIENT) {
            setup(new FMLClientSetupEvent());
            // Only these five client registration events are posted, while NeoForge fires many
            // more, such as RegisterKeyMappingsEvent.
            for (String name : CLIENT_EVENTS) modBus.post((Event) call(() -> {
                Constructor<?> c = Class.forName("net.neoforged.neoforge.client.event." + name).getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            }));
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab));
            // Tab contents are built once at load and kept, while in the game this event fires
            // each time a tab's contents are rebuilt.
            TAB_CONTENTS.put(key, List.copyOf(modBus.post(new BuildCreativeModeTabContentsEvent(tab, key)).getParentEntries()));
        }
    }
    public static boolean isLoaded() { return loadedDist != null; }
    public static String modId() { return modId; }
    public static List<ItemStack> creativeTabContents(ResourceKey<CreativeModeTab> tab) { return TAB_CONTENTS.getOrDefault(tab, List.of()); }
    /**
     * Listeners and enqueued work run on the calling thread one after another, while FML
     * dispatches these events to mods in parallel.
     */
    private static void setup(ParallelDispatchEvent event) { modBus.post(event).runEnqueuedWork(); }
    // Each static listener goes to the bus its event type belongs to, which one register(Class) call cannot do.
    @SuppressWarnings("unchecked")
    private static <T extends Event> void subscribe(Method m) {
        m.setAccessible(true);
        SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
        Class<T> type = (Class<T>) m.getParameterTypes()[0];
        (IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(ann.priority(), ann.receiveCanceled(), type, e -> call(() -> m.invoke(null, e)));
    }
    // Runs reflective code, rethrowing what the called code threw as it was.
    private static Object call(Callable<Object> c) {
        try {
            return c.call();
        } catch (Exception e) {
            Throwable t = e instanceof InvocationTargetException i ? i.getCause() : e;
            if (t instanceof RuntimeException r) throw r;
            if (t instanceof Error err) throw err;
            throw new IllegalStateException(t);
        }
    }
    // Every file on the class path, directories and jars alike, listed once.
    public static synchronized List<String> resources() {
        if (resources != null) return resources;
        List<String> found = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path p = Path.of(entry);
            try {
                if (Files.isDirectory(p)) try (Stream<Path> files = Files.walk(p)) {
                    files.forEach(f -> found.add(p.relativize(f).toString().replace(File.separatorChar, '/')));
                }
                else if (entry.endsWith(".jar") && Files.isRegularFile(p)) try (JarFile jar = new JarFile(p.toFile())) {
                    jar.stream().forEach(e -> found.add(e.getName()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return resources = found;
    }
}
