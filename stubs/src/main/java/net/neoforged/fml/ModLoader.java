// Stand-in for FML's mod loading: finds the @Mod class on the class path, builds its bus, subscribes its listeners and fires the load events.
package net.neoforged.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    // Library and stand-in packages are never scanned for the mod's classes.
    private static final String[] SKIPPED = {"net/minecraft/", "com/mojang/", "net/neoforged/", "com/simibubi/", "com/tterrag/",
            "net/createmod/", "dev/engine_room/", "mezz/", "org/", "it/", "io/", "com/google/", "javax/", "net/jodah/", "kotlin/", "META-INF/"};
    // Registries whose entries others' suppliers read are registered first; the rest follow in registry order.
    private static final List<String> FIRST = List.of("neoforge:fluid_type", "minecraft:sound_event", "minecraft:fluid",
            "minecraft:data_component_type", "minecraft:block", "minecraft:mob_effect", "minecraft:entity_type", "minecraft:item");
    private static final String[] CLIENT_EVENTS = {"RegisterMenuScreensEvent", "EntityRenderersEvent$RegisterRenderers",
            "EntityRenderersEvent$AddLayers", "RegisterColorHandlersEvent$Item", "RegisterColorHandlersEvent$Block"};
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    private static Dist loadedDist;
    private static String modId;
    private static IEventBus modBus;
    private static Object modInstance;

    public static synchronized void load(Dist dist) {
        if (loadedDist != null) {
            if (loadedDist != dist) throw new IllegalStateException("Mod already loaded as " + loadedDist);
            return;
        }
        loadedDist = dist;
        FMLEnvironment.dist = dist;
        Bootstrap.bootStrap();
        List<Class<?>> classes = scan();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class on the class path"));
        modId = modClass.getAnnotation(Mod.class).value();
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        modInstance = construct(modClass, dist);
        String pkg = modClass.getPackageName() + ".";
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && c.getName().startsWith(pkg) && Arrays.asList(sub.value()).contains(dist)
                    && (sub.modid().isEmpty() || sub.modid().equals(modId)))
                subscribe(c);
        }
        List<Registry<?>> registries = new ArrayList<>();
        for (Registry<?> r : BuiltInRegistries.REGISTRY) registries.add(r);
        registries.sort(Comparator.comparingInt(r -> {
            int i = FIRST.indexOf(r.key().location().toString());
            return i < 0 ? FIRST.size() : i;
        }));
        for (Registry<?> r : registries) modBus.post(new RegisterEvent(r.key(), r));
        setup(new FMLCommonSetupEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        if (dist == Dist.CLIENT) {
            setup(new FMLClientSetupEvent());
            for (String name : CLIENT_EVENTS) modBus.post(newEvent("net.neoforged.neoforge.client.event." + name));
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab));
            BuildCreativeModeTabContentsEvent event = modBus.post(new BuildCreativeModeTabContentsEvent(tab, key));
            TAB_CONTENTS.put(key, List.copyOf(event.getParentEntries()));
        }
    }

    public static boolean isLoaded() { return loadedDist != null; }
    public static String modId() { return modId; }
    public static IEventBus modBus() { return modBus; }
    public static Object modInstance() { return modInstance; }
    public static List<ItemStack> creativeTabContents(ResourceKey<CreativeModeTab> tab) { return TAB_CONTENTS.getOrDefault(tab, List.of()); }

    private static void setup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runEnqueuedWork();
    }

    private static Event newEvent(String className) {
        try {
            Constructor<?> c = Class.forName(className).getDeclaredConstructor();
            c.setAccessible(true);
            return (Event) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create client event " + className, e);
        }
    }

    private static Object construct(Class<?> modClass, Dist dist) {
        Constructor<?> ctor = modClass.getDeclaredConstructors()[0];
        Class<?>[] types = ctor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            args[i] = types[i] == IEventBus.class ? modBus : types[i] == Dist.class ? dist : null;
        try {
            ctor.setAccessible(true);
            return ctor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass, e);
        }
    }

    // Each static listener goes to the bus its event type belongs to, which one register(Class) call cannot do.
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> c) {
        for (Method m : c.getDeclaredMethods()) {
            SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
            if (ann == null) continue;
            if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
            m.setAccessible(true);
            Class<? extends Event> type = (Class<? extends Event>) m.getParameterTypes()[0];
            addListener(IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS, ann, type, m);
        }
    }

    private static <T extends Event> void addListener(IEventBus bus, SubscribeEvent ann, Class<T> type, Method m) {
        bus.addListener(ann.priority(), ann.receiveCanceled(), type, e -> {
            try {
                m.invoke(null, e);
            } catch (InvocationTargetException ex) {
                throw rethrow(ex.getCause());
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException r) return r;
        if (t instanceof Error err) throw err;
        return new RuntimeException(t);
    }

    private static List<Class<?>> scan() {
        Set<String> names = new TreeSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path p = Path.of(entry);
            try {
                if (Files.isDirectory(p)) {
                    try (Stream<Path> files = Files.walk(p)) {
                        files.filter(f -> f.toString().endsWith(".class")).forEach(f -> addName(names, p.relativize(f).toString().replace(File.separatorChar, '/')));
                    }
                } else if (entry.endsWith(".jar") && Files.isRegularFile(p)) {
                    try (JarFile jar = new JarFile(p.toFile())) {
                        jar.stream().forEach(e -> addName(names, e.getName()));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot scan " + entry, e);
            }
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (Throwable ignored) {
                // Classes that cannot be linked here are not the mod's entry points.
            }
        }
        return classes;
    }

    private static void addName(Set<String> names, String path) {
        if (!path.endsWith(".class") || path.endsWith("module-info.class") || path.endsWith("package-info.class")) return;
        for (String s : SKIPPED) if (path.startsWith(s)) return;
        names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }
}
