// Stand-in for DFU's DynamicOps: how codecs read and build one data format (NBT or JSON); maps are keyed by strings here.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();
    T createNumeric(Number n);
    T createString(String s);
    T createBoolean(boolean b);
    T createList(Stream<T> values);
    T createMap(Map<String, T> map);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<Stream<T>> getStream(T input);
    DataResult<Map<String, T>> getMap(T input);
    default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.intValue() != 0); }
    default T createInt(int v) { return createNumeric(v); }
    default T createLong(long v) { return createNumeric(v); }
    default T createFloat(float v) { return createNumeric(v); }
    default T createDouble(double v) { return createNumeric(v); }
    default T createByte(byte v) { return createNumeric(v); }
    default T createShort(short v) { return createNumeric(v); }
    // Conversion probes the value's shape in the order map, list, string, number; that covers NBT and JSON alike.
    default <U> U convertTo(DynamicOps<U> out, T input) {
        if (out == this) { @SuppressWarnings("unchecked") U same = (U) input; return same; }
        if (input == null || input.equals(empty())) return out.empty();
        var map = getMap(input).result();
        if (map.isPresent()) {
            Map<String, U> m = new LinkedHashMap<>();
            map.get().forEach((k, v) -> m.put(k, convertTo(out, v)));
            return out.createMap(m);
        }
        var list = getStream(input).result();
        if (list.isPresent()) {
            List<U> l = list.get().map(v -> convertTo(out, v)).toList();
            return out.createList(l.stream());
        }
        var s = getStringValue(input).result();
        if (s.isPresent()) return out.createString(s.get());
        var n = getNumberValue(input).result();
        return n.isPresent() ? out.createNumeric(n.get()) : out.empty();
    }
}
