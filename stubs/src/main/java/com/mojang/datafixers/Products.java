// Stand-in for DFU's Products: the groups of record fields that RecordCodecBuilder joins into one codec.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class Products {
    abstract static class Product {
        final List<RecordCodecBuilder<?, ?>> fields;
        Product(List<RecordCodecBuilder<?, ?>> fields) { this.fields = fields; }
        <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor) { return RecordCodecBuilder.build(fields, constructor); }
    }
    public static final class P1<F, T1> extends Product {
        P1(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <T2> P2<F, T1, T2> and(App<F, T2> next) { List<RecordCodecBuilder<?, ?>> l = new ArrayList<>(fields); l.add((RecordCodecBuilder<?, ?>) next); return new P2<>(l); }
        /**
         * The Instance argument is ignored; the collected field builders are joined directly,
         * where DFU's apply goes through the instance.
         */
        public <O> RecordCodecBuilder<O, O> apply(Instance<O> i, Function<T1, O> f) { return build(a -> f.apply((T1) a[0])); }
    }
    /**
     * Only P1 has and() here, and products stop at four fields; DFU's products chain and() up to
     * P16.
     */
    public static final class P2<F, T1, T2> extends Product {
        P2(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <O> RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<T1, T2, O> f) { return build(a -> f.apply((T1) a[0], (T2) a[1])); }
    }
    public static final class P3<F, T1, T2, T3> extends Product {
        P3(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <O> RecordCodecBuilder<O, O> apply(Instance<O> i, Function3<T1, T2, T3, O> f) { return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2])); }
    }
    public static final class P4<F, T1, T2, T3, T4> extends Product {
        P4(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <O> RecordCodecBuilder<O, O> apply(Instance<O> i, Function4<T1, T2, T3, T4, O> f) { return build(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3])); }
    }
    public static <F, T1> P1<F, T1> of(RecordCodecBuilder<?, T1> t1) { return new P1<>(List.of(t1)); }
    public static <F, T1, T2> P2<F, T1, T2> of(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2) { return new P2<>(List.of(t1, t2)); }
    public static <F, T1, T2, T3> P3<F, T1, T2, T3> of(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3) { return new P3<>(List.of(t1, t2, t3)); }
    public static <F, T1, T2, T3, T4> P4<F, T1, T2, T3, T4> of(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4) { return new P4<>(List.of(t1, t2, t3, t4)); }
}
