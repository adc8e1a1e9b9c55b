// Stand-in for DFU's Products: the groups of record fields that RecordCodecBuilder joins into one codec.
package com.mojang.datafixers;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Products {
    abstract static class Product {
        final List<RecordCodecBuilder<?, ?>> fields;
        Product(List<RecordCodecBuilder<?, ?>> fields) { this.fields = fields; }
        List<RecordCodecBuilder<?, ?>> with(com.mojang.datafixers.kinds.App<?, ?> next) { List<RecordCodecBuilder<?, ?>> l = new ArrayList<>(fields); l.add((RecordCodecBuilder<?, ?>) next); return l; }
        <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor) { return RecordCodecBuilder.build(fields, constructor); }
    }
    public static final class P1<F, T1> extends Product {
        P1(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <T2> P2<F, T1, T2> and(com.mojang.datafixers.kinds.App<F, T2> next) { return new P2<>(with(next)); }
        @SuppressWarnings("unchecked")
        public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, java.util.function.Function<T1, O> function) {
            return build(a -> function.apply((T1) a[0]));
        }
    }
    public static final class P2<F, T1, T2> extends Product {
        P2(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <T3> P3<F, T1, T2, T3> and(com.mojang.datafixers.kinds.App<F, T3> next) { return new P3<>(with(next)); }
        @SuppressWarnings("unchecked")
        public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, java.util.function.BiFunction<T1, T2, O> function) {
            return build(a -> function.apply((T1) a[0], (T2) a[1]));
        }
    }
    public static final class P3<F, T1, T2, T3> extends Product {
        P3(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <T4> P4<F, T1, T2, T3, T4> and(com.mojang.datafixers.kinds.App<F, T4> next) { return new P4<>(with(next)); }
        @SuppressWarnings("unchecked")
        public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, com.mojang.datafixers.util.Function3<T1, T2, T3, O> function) {
            return build(a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2]));
        }
    }
    public static final class P4<F, T1, T2, T3, T4> extends Product {
        P4(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <T5> P5<F, T1, T2, T3, T4, T5> and(com.mojang.datafixers.kinds.App<F, T5> next) { return new P5<>(with(next)); }
        @SuppressWarnings("unchecked")
        public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, com.mojang.datafixers.util.Function4<T1, T2, T3, T4, O> function) {
            return build(a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]));
        }
    }
    public static final class P5<F, T1, T2, T3, T4, T5> extends Product {
        P5(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(com.mojang.datafixers.kinds.App<F, T6> next) { return new P6<>(with(next)); }
        @SuppressWarnings("unchecked")
        public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, com.mojang.datafixers.util.Function5<T1, T2, T3, T4, T5, O> function) {
            return build(a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4]));
        }
    }
    public static final class P6<F, T1, T2, T3, T4, T5, T6> extends Product {
        P6(List<RecordCodecBuilder<?, ?>> fields) { super(fields); }
        @SuppressWarnings("unchecked")
        public <O> RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, com.mojang.datafixers.util.Function6<T1, T2, T3, T4, T5, T6, O> function) {
            return build(a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5]));
        }
    }
    public static <F, T1> P1<F, T1> of(RecordCodecBuilder<?, T1> t1) { return new P1<>(List.of(t1)); }
    public static <F, T1, T2> P2<F, T1, T2> of(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2) { return new P2<>(List.of(t1, t2)); }
    public static <F, T1, T2, T3> P3<F, T1, T2, T3> of(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3) { return new P3<>(List.of(t1, t2, t3)); }
    public static <F, T1, T2, T3, T4> P4<F, T1, T2, T3, T4> of(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4) { return new P4<>(List.of(t1, t2, t3, t4)); }
    public static <F, T1, T2, T3, T4, T5> P5<F, T1, T2, T3, T4, T5> of(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4, RecordCodecBuilder<?, T5> t5) { return new P5<>(List.of(t1, t2, t3, t4, t5)); }
    public static <F, T1, T2, T3, T4, T5, T6> P6<F, T1, T2, T3, T4, T5, T6> of(RecordCodecBuilder<?, T1> t1, RecordCodecBuilder<?, T2> t2, RecordCodecBuilder<?, T3> t3, RecordCodecBuilder<?, T4> t4, RecordCodecBuilder<?, T5> t5, RecordCodecBuilder<?, T6> t6) { return new P6<>(List.of(t1, t2, t3, t4, t5, t6)); }
}
