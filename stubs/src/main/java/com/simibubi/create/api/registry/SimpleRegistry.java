// Stand-in for Create's SimpleRegistry: maps an object (block, item) to what Create attaches to it.
package com.simibubi.create.api.registry;
import java.util.*;
import javax.annotation.*;
public class SimpleRegistry<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();
    public static <K, V> SimpleRegistry<K, V> create() { return new SimpleRegistry<>(); }
    public void register(K object, V value) { entries.put(object, value); }
    @Nullable public V get(K object) { return entries.get(object); }
    public Map<K, V> entries() { return Collections.unmodifiableMap(entries); }
}
