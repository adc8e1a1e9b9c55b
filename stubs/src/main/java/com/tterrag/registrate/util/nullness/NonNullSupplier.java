// Stand-in for Registrate's NonNullSupplier: a functional interface whose values are never null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullSupplier<T> extends java.util.function.Supplier<T> {
    @Override
    T get();
}
