// Stand-in for JEI's plugin loading: finds @JeiPlugin classes and records what each registers.
package mezz.jei.library.load;
import java.nio.file.*;
import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.ingredients.subtypes.*;
import mezz.jei.api.registration.*;
import net.minecraft.world.item.*;
public class PluginLoader implements ISubtypeRegistration, IExtraIngredientRegistration {
    public final List<IModPlugin> plugins;
    public final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> subtypeInterpreters = new LinkedHashMap<>();
    public final List<Object> extraIngredients = new ArrayList<>();
    public PluginLoader(List<IModPlugin> plugins) { this.plugins = plugins; }
    public static PluginLoader load() {
        PluginLoader loader = new PluginLoader(findPlugins());
        loader.plugins.forEach(p -> p.registerItemSubtypes(loader));
        loader.plugins.forEach(p -> p.registerExtraIngredients(loader));
        return loader;
    }
    @Override public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) {
        if (subtypeInterpreters.putIfAbsent(item, interpreter) != null) throw new IllegalArgumentException("An interpreter is already registered for " + item);
    }
    /**
     * The ingredient type is ignored and every extra ingredient goes into one untyped list, unlike
     * JEI, which keeps extra ingredients per ingredient type.
     */
    @Override public <V> void addExtraIngredients(IIngredientType<V> type, Collection<V> extra) { extraIngredients.addAll(extra); }
    // Scans the class-path directories; only classes whose bytes name the annotation are loaded, and without initialising them.
    public static List<IModPlugin> findPlugins() {
        List<IModPlugin> found = new ArrayList<>();
        ClassLoader cl = PluginLoader.class.getClassLoader();
        try {
            for (var root : Collections.list(cl.getResources(""))) {
                // Only directories on the class path are searched, so plugin classes packed in
                // jars are never found, whereas JEI finds annotated plugins in every loaded mod.
                if (!root.getProtocol().equals("file")) continue;
                Path base = Paths.get(root.toURI());
                try (var files = Files.walk(base)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                        if (!new String(Files.readAllBytes(f), "ISO-8859-1").contains("mezz/jei/api/JeiPlugin")) continue;
                        String name = base.relativize(f).toString().replace('\\', '/');
                        Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, cl);
                        if (c.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(c)) found.add((IModPlugin) c.getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Could not load JEI plugins", e); }
        return found;
    }
}
