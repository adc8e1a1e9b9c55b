// Stand-in for Registrate's NonNullFunction: a functional interface whose values are never null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullFunction<T, R> extends java.util.function.Function<T, R> {
    @Override
    R apply(T t);
}
