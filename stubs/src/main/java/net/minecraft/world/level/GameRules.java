// Stand-in for Minecraft's GameRules: the per-level rules the mod and the host read, with vanilla defaults.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<Key<?>, Supplier<? extends Value<?>>> DEFAULTS = new LinkedHashMap<>();
    public static final Key<BooleanValue> RULE_MOBGRIEFING = register("mobGriefing", () -> new BooleanValue(true));
    public static final Key<IntegerValue> RULE_RANDOMTICKING = register("randomTickSpeed", () -> new IntegerValue(3));
    public static final Key<BooleanValue> RULE_DOBLOCKDROPS = register("doTileDrops", () -> new BooleanValue(true));
    public static final Key<BooleanValue> RULE_DAYLIGHT = register("doDaylightCycle", () -> new BooleanValue(true));
    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();
    public GameRules() { DEFAULTS.forEach((k, v) -> rules.put(k, v.get())); }
    private static <T extends Value<T>> Key<T> register(String id, Supplier<T> def) { Key<T> k = new Key<>(id); DEFAULTS.put(k, def); return k; }
    @SuppressWarnings("unchecked") public <T extends Value<T>> T getRule(Key<T> key) { return (T) rules.get(key); }
    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }
    public int getInt(Key<IntegerValue> key) { return getRule(key).get(); }

    public static final class Key<T extends Value<T>> { private final String id; Key(String id) { this.id = id; } @Override public String toString() { return id; } }
    public abstract static class Value<T extends Value<T>> {}
    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;
        public BooleanValue(boolean value) { this.value = value; }
        public boolean get() { return value; }
        /**
         * The server is ignored; vanilla's set also runs the rule's change callback with it.
         */
        public void set(boolean value, @Nullable MinecraftServer server) { this.value = value; }
    }
    public static class IntegerValue extends Value<IntegerValue> {
        private int value;
        public IntegerValue(int value) { this.value = value; }
        public int get() { return value; }
        /**
         * As in BooleanValue.set, the server argument is ignored.
         */
        public void set(int value, @Nullable MinecraftServer server) { this.value = value; }
    }
}
