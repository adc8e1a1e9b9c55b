// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by accessor id, defined once through a Builder.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private final Map<Integer, Object> values;
    private SynchedEntityData(Map<Integer, Object> values) { this.values = values; }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> a) { if (!values.containsKey(a.id())) throw new IllegalArgumentException("Data value id not found: " + a.id()); return (T) values.get(a.id()); }
    /**
     * Minecraft also marks a changed value dirty and calls the holder's onSyncedDataUpdated, while
     * this stub only stores it.
     */
    public <T> void set(EntityDataAccessor<T> a, T value) { get(a); values.put(a.id(), value); }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();
        public Builder(Object holder) {}
        public <T> Builder define(EntityDataAccessor<T> a, T value) { if (values.putIfAbsent(a.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + a.id()); return this; }
        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
