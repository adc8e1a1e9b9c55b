// Stand-in for Registrate's NonNullUnaryOperator: a functional interface whose values are never null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullUnaryOperator<T> extends NonNullFunction<T, T> {
    @Override
    T apply(T t);
}
