// Stand-in for Minecraft's NbtOps: lets codecs read and write NBT tags.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();
    public Tag empty() { return EndTag.INSTANCE; }
    /**
     * Minecraft's NbtOps turns every number into a DoubleTag; this stub keeps the byte, short,
     * int, long and float widths, and stores other integral values within ±Integer.MAX_VALUE as
     * IntTag, so a BigDecimal of 3 gives IntTag 3 and one of 2.5 gives DoubleTag 2.5.
     */
    public Tag createNumeric(Number n) {
        if (n instanceof Byte b) return ByteTag.valueOf(b);
        if (n instanceof Short s) return ShortTag.valueOf(s);
        if (n instanceof Integer i) return IntTag.valueOf(i);
        if (n instanceof Long l) return LongTag.valueOf(l);
        if (n instanceof Float f) return FloatTag.valueOf(f);
        double d = n.doubleValue();
        return n instanceof Double || d != Math.rint(d) || Math.abs(d) > Integer.MAX_VALUE ? DoubleTag.valueOf(d) : IntTag.valueOf((int) d);
    }
    public Tag createString(String s) { return StringTag.valueOf(s); }
    public Tag createBoolean(boolean b) { return ByteTag.valueOf(b); }
    // NBT lists hold one element type; mixed ones wrap each element in a compound under the empty key, as vanilla does.
    public Tag createList(Stream<Tag> values) {
        List<Tag> all = values.toList();
        boolean mixed = all.stream().map(Tag::getId).distinct().count() > 1;
        ListTag l = new ListTag();
        for (Tag t : all) {
            if (mixed && (!(t instanceof CompoundTag c) || c.size() == 1 && c.contains(""))) { CompoundTag w = new CompoundTag(); w.put("", t); l.add(w); }
            else l.add(t);
        }
        return l;
    }
    public Tag createMap(Map<String, Tag> map) { CompoundTag c = new CompoundTag(); map.forEach(c::put); return c; }
    public DataResult<Number> getNumberValue(Tag t) { return t instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number: " + t); }
    public DataResult<String> getStringValue(Tag t) { return t instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string: " + t); }
    public DataResult<Stream<Tag>> getStream(Tag t) {
        if (t instanceof ListTag l) return DataResult.success(l.stream().map(e -> e instanceof CompoundTag c && c.size() == 1 && c.contains("") ? c.get("") : e));
        if (t instanceof IntArrayTag a) return DataResult.success(IntStream.of(a.getAsIntArray()).mapToObj(IntTag::valueOf));
        return DataResult.error(() -> "Not a list: " + t);
    }
    public DataResult<Map<String, Tag>> getMap(Tag t) {
        if (!(t instanceof CompoundTag c)) return DataResult.error(() -> "Not a map: " + t);
        Map<String, Tag> m = new LinkedHashMap<>();
        for (String k : c.getAllKeys()) m.put(k, c.get(k));
        return DataResult.success(m);
    }
    @Override public String toString() { return "NBT"; }
}
