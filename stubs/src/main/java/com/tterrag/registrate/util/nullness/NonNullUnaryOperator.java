// Stand-in for Registrate's NonNullUnaryOperator: a never-null UnaryOperator.
package com.tterrag.registrate.util.nullness;
@FunctionalInterface
public interface NonNullUnaryOperator<T> extends NonNullFunction<T, T> {}
