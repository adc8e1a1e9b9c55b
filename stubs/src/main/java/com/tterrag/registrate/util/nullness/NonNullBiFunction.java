// Stand-in for Registrate's NonNullBiFunction: a functional interface whose values are never null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullBiFunction<T, U, R> extends java.util.function.BiFunction<T, U, R> {
    @Override
    R apply(T t, U u);
}
