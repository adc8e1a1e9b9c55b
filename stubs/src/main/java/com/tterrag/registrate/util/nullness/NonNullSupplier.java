// Stand-in for Registrate's NonNullSupplier: a never-null Supplier.
package com.tterrag.registrate.util.nullness;
@FunctionalInterface
public interface NonNullSupplier<T> extends java.util.function.Supplier<T> {}
