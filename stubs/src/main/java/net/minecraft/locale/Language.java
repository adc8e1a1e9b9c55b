// Stand-in for Minecraft's Language: en_us text merged from every assets/<ns>/lang/en_us.json on the class path (directories, jars, manifest Class-Path).
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Unlike Minecraft, whose default Language reads only the minecraft namespace's en_us.json from
 * the game jar, this stub merges the en_us.json of every namespace found under any class path
 * root, so a mod's own keys resolve too.
 */
public class Language {
    private static volatile Language instance;
    private final Map<String, String> storage;
    protected Language(Map<String, String> storage) { this.storage = storage; }
    public static Language getInstance() {
        Language l = instance;
        if (l == null) synchronized (Language.class) { if ((l = instance) == null) instance = l = loadDefault(); }
        return l;
    }
    public static void inject(Language language) { instance = language; }
    private static Language loadDefault() {
        Map<String, String> map = new HashMap<>();
        for (String path : find(p -> p.startsWith("assets/") && p.endsWith("/lang/en_us.json") && p.split("/").length == 4)) {
            for (URL url : all(path)) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                    // Strings are stored as written, while Minecraft's loader also rewrites %d and
                    // %f style placeholders to %s; a key present in several files keeps the value
                    // read last.
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) map.put(e.getKey(), e.getValue().getAsString());
                } catch (Exception e) {
                    // Minecraft logs an unreadable language file and goes on; this stub throws
                    // instead.
                    throw new IllegalStateException("Cannot read language file " + url, e);
                }
            }
        }
        return new Language(map);
    }
    public String getOrDefault(String key) { return getOrDefault(key, key); }
    public String getOrDefault(String key, String fallback) { return storage.getOrDefault(key, fallback); }
    public boolean has(String key) { return storage.containsKey(key); }
    // Every resource path (e.g. "assets/minecraft/lang/en_us.json") that some class path root holds and the filter accepts.
    private static List<String> find(Predicate<String> filter) {
        Set<String> out = new LinkedHashSet<>();
        for (File root : roots()) {
            try {
                if (root.isDirectory()) {
                    Path base = root.toPath();
                    try (Stream<Path> s = Files.walk(base)) {
                        s.filter(Files::isRegularFile).map(p -> base.relativize(p).toString().replace(File.separatorChar, '/')).filter(filter).forEach(out::add);
                    }
                } else if (root.isFile()) {
                    try (JarFile jar = new JarFile(root)) {
                        jar.stream().map(e -> e.getName()).filter(n -> !n.endsWith("/")).filter(filter).forEach(out::add);
                    }
                }
            } catch (IOException ignored) {
                // An unreadable class path entry holds no resources for us.
            }
        }
        return new ArrayList<>(out);
    }
    private static List<URL> all(String path) {
        Set<URL> urls = new LinkedHashSet<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl != null) urls.addAll(Collections.list(cl.getResources(path)));
            urls.addAll(Collections.list(Language.class.getClassLoader().getResources(path)));
        } catch (IOException ignored) {
            // Nothing found is the answer then.
        }
        return new ArrayList<>(urls);
    }
    // The class path roots, following jar manifests' Class-Path (test runners start from such a jar) and this class loader's roots.
    private static Set<File> roots() {
        Set<File> roots = new LinkedHashSet<>();
        for (String e : System.getProperty("java.class.path", "").split(File.pathSeparator)) if (!e.isEmpty()) addRoot(new File(e), roots);
        try {
            for (String dir : new String[] {"assets", "data", "META-INF"}) {
                for (URL u : Collections.list(Language.class.getClassLoader().getResources(dir))) {
                    if (u.getProtocol().equals("file")) addRoot(new File(u.toURI()).getParentFile(), roots);
                    else if (u.getProtocol().equals("jar")) addRoot(new File(new URL(u.getPath().substring(0, u.getPath().indexOf("!/"))).toURI()), roots);
                }
            }
        } catch (Exception ignored) {
            // The java.class.path roots remain.
        }
        return roots;
    }
    private static void addRoot(File f, Set<File> roots) {
        if (!roots.add(f.getAbsoluteFile()) || !f.isFile()) return;
        try (JarFile jar = new JarFile(f)) {
            var mf = jar.getManifest();
            String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
            if (cp != null) for (String e : cp.trim().split("\\s+")) {
                try { addRoot(e.startsWith("file:") ? new File(new URL(e).toURI()) : new File(f.getParentFile(), e), roots); } catch (Exception ignored) { }
            }
        } catch (IOException ignored) {
            // Not a jar.
        }
    }
}
