// Stand-in for DFU's Codec: encodes a value into and decodes it from any DynamicOps format.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> extends Encoder<A>, Decoder<A> {
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }
    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, false, null).xmap(Optional::get, Optional::of); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) { return MapCodec.field(name, this, true, null); }
    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return MapCodec.field(name, this, true, fallback).xmap(o -> o.orElse(fallback), a -> a == null || a.equals(fallback) ? Optional.empty() : Optional.of(a));
    }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }
    @SuppressWarnings("unchecked")
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<S>() {
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) { return ((DataResult<A>) from.apply(input)).flatMap(a -> self.encode(a, ops, prefix)); }
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> ((DataResult<S>) to.apply(p.getFirst())).map(s -> Pair.of(s, p.getSecond())));
            }
        };
    }
    default Codec<A> validate(Function<A, DataResult<A>> check) { return flatXmap(check, check); }
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new MapCodec<E>() {
            public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> map) {
                T t = map.get(typeKey);
                return t == null ? DataResult.error(() -> "Missing type key " + typeKey) : self.parse(ops, t).flatMap(a -> ((MapCodec<E>) codec.apply(a)).decode(ops, map));
            }
            public <T> DataResult<Map<String, T>> encode(E input, DynamicOps<T> ops, Map<String, T> out) {
                A a = type.apply(input);
                return self.encodeStart(ops, a).flatMap(t -> { out.put(typeKey, t); return ((MapCodec<E>) codec.apply(a)).encode(input, ops, out); });
            }
        }.codec();
    }
    static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder) {
        return new Codec<A>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return encoder.encode(input, ops, prefix); }
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return decoder.decode(ops, input); }
        };
    }
    /**
     * Calls the supplier on every encode and decode; DFU's lazyInitialized memoizes the delegate
     * after first use.
     */
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> delegate) {
        return new Codec<A>() {
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return delegate.get().encode(input, ops, prefix); }
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return delegate.get().decode(ops, input); }
        };
    }
    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<List<A>>() {
            // The prefix argument is ignored and a fresh list is returned; DFU's list codec builds
            // onto the prefix.
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (A a : input) {
                    DataResult<T> r = element.encodeStart(ops, a);
                    if (r.isError()) return r;
                    out.add(r.getOrThrow());
                }
                return DataResult.success(ops.createList(out.stream()));
            }
            // Decoding stops at the first bad element and returns only its error; DFU's list codec
            // goes through every element and keeps the good ones as a partial result.
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(s -> {
                    List<A> out = new ArrayList<>();
                    for (T t : (Iterable<T>) s::iterator) {
                        DataResult<A> r = element.parse(ops, t);
                        if (r.isError()) return r.map(x -> null);
                        out.add(r.getOrThrow());
                    }
                    return DataResult.success(Pair.of(List.copyOf(out), input));
                });
            }
        };
    }
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<Map<K, V>>() {
            // Keys must encode to strings in every format and the prefix is ignored; DFU's map
            // codec hands encoded keys to the format's own map builder and builds onto the prefix.
            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                Map<String, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> e : input.entrySet()) {
                    DataResult<String> k = keyCodec.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue);
                    DataResult<T> v = valueCodec.encodeStart(ops, e.getValue());
                    if (k.isError() || v.isError()) return DataResult.error(() -> "Cannot encode map entry " + e);
                    out.put(k.getOrThrow(), v.getOrThrow());
                }
                return DataResult.success(ops.createMap(out));
            }
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(m -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    for (Map.Entry<String, T> e : m.entrySet()) {
                        DataResult<K> k = keyCodec.parse(ops, ops.createString(e.getKey()));
                        DataResult<V> v = valueCodec.parse(ops, e.getValue());
                        if (k.isError() || v.isError()) return DataResult.error(() -> "Cannot decode map entry " + e.getKey());
                        out.put(k.getOrThrow(), v.getOrThrow());
                    }
                    return DataResult.success(Pair.of(out, input));
                });
            }
        };
    }
    static Codec<Integer> intRange(int min, int max) {
        return INT.validate(n -> n >= min && n <= max ? DataResult.success(n) : DataResult.error(() -> "Value " + n + " outside of range [" + min + ":" + max + "]"));
    }
    @SuppressWarnings("unchecked")
    private static <A> Codec<A> primitive(Function<DynamicOps<Object>, Function<Object, DataResult<A>>> read, BiFunction<DynamicOps<Object>, A, Object> write) {
        return new Codec<A>() {
            // Encode ignores the prefix and decode pairs the value with the input itself; DFU's
            // primitive codecs merge into the prefix and pair the value with ops.empty().
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return DataResult.success((T) write.apply((DynamicOps<Object>) ops, input)); }
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return read.apply((DynamicOps<Object>) ops).apply(input).map(a -> Pair.of(a, input)); }
        };
    }
    private static <A extends Number> Codec<A> number(Function<Number, A> cast) { return primitive(ops -> t -> ops.getNumberValue(t).map(cast), DynamicOps::createNumeric); }
    Codec<Boolean> BOOL = primitive(ops -> ops::getBooleanValue, DynamicOps::createBoolean);
    Codec<Integer> INT = number(Number::intValue);
    Codec<Long> LONG = number(Number::longValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);
    Codec<String> STRING = primitive(ops -> ops::getStringValue, DynamicOps::createString);
}
