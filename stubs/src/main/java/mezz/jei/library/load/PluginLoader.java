// Stand-in for JEI's plugin loading: finds @JeiPlugin classes on the class path and records what each registers.
package mezz.jei.library.load;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PluginLoader implements ISubtypeRegistration, IExtraIngredientRegistration {
    public final List<IModPlugin> plugins;
    public final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> subtypeInterpreters = new LinkedHashMap<>();
    public final List<Object> extraIngredients = new ArrayList<>();

    public PluginLoader(List<IModPlugin> plugins) {
        this.plugins = plugins;
    }

    // Finds the plugins, then runs each registration phase over all of them, as JEI does on start.
    public static PluginLoader load() {
        PluginLoader loader = new PluginLoader(findPlugins());
        loader.plugins.forEach(p -> p.registerItemSubtypes(loader));
        loader.plugins.forEach(p -> p.registerExtraIngredients(loader));
        return loader;
    }

    @Override
    public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) {
        if (subtypeInterpreters.putIfAbsent(item, interpreter) != null)
            throw new IllegalArgumentException("An interpreter is already registered for " + item);
    }

    @Override
    public <V> void addExtraIngredients(IIngredientType<V> ingredientType, Collection<V> extra) {
        extraIngredients.addAll(extra);
    }

    // Scans the class-path directories; only classes whose bytes name the annotation are loaded, and without initialising them.
    public static List<IModPlugin> findPlugins() {
        List<IModPlugin> found = new ArrayList<>();
        ClassLoader cl = PluginLoader.class.getClassLoader();
        byte[] marker = "mezz/jei/api/JeiPlugin".getBytes(StandardCharsets.UTF_8);
        try {
            List<String> names = new ArrayList<>();
            Enumeration<URL> roots = cl.getResources("");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (!root.getProtocol().equals("file"))
                    continue;
                Path base = Paths.get(root.toURI());
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList())
                        if (contains(Files.readAllBytes(f), marker))
                            names.add(base.relativize(f).toString().replace('\\', '/'));
                }
            }
            for (String name : names) {
                Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, cl);
                if (c.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(c))
                    found.add((IModPlugin) c.getDeclaredConstructor().newInstance());
            }
        } catch (IOException | ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load JEI plugins", e);
        }
        return found;
    }

    private static boolean contains(byte[] data, byte[] marker) {
        outer:
        for (int i = 0; i <= data.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++)
                if (data[i + j] != marker[j])
                    continue outer;
            return true;
        }
        return false;
    }
}
