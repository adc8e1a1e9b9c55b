// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by accessor id, defined once through a Builder.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();
    private final Object holder;
    private final Map<Integer, Object> values;
    private boolean dirty;
    private SynchedEntityData(Object holder, Map<Integer, Object> values) { this.holder = holder; this.values = values; }
    // Ids continue from the nearest superclass that defined any, so subclasses never reuse a parent's ids.
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> clazz, EntityDataSerializer<T> serializer) {
        int id = -1;
        if (LAST_IDS.containsKey(clazz)) id = LAST_IDS.get(clazz);
        else for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) if (LAST_IDS.containsKey(c)) { id = LAST_IDS.get(c); break; }
        LAST_IDS.put(clazz, ++id);
        return serializer.createAccessor(id);
    }
    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.id())) throw new IllegalArgumentException("Data value id not found: " + accessor.id());
        return (T) values.get(accessor.id());
    }
    public <T> void set(EntityDataAccessor<T> accessor, T value) { set(accessor, value, false); }
    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        if (force || !java.util.Objects.equals(get(accessor), value)) {
            values.put(accessor.id(), value);
            dirty = true;
            if (holder instanceof SyncedDataHolder h) h.onSyncedDataUpdated(accessor);
        }
    }
    public boolean isDirty() { return dirty; }

    public static class Builder {
        private final Object holder;
        private final Map<Integer, Object> values = new HashMap<>();
        public Builder(Object holder) { this.holder = holder; }
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (values.containsKey(accessor.id())) throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
            values.put(accessor.id(), value);
            return this;
        }
        public SynchedEntityData build() { return new SynchedEntityData(holder, values); }
    }
}
