// Stand-in for Registrate's NonNullConsumer: a functional interface whose values are never null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullConsumer<T> extends java.util.function.Consumer<T> {
    @Override
    void accept(T t);
}
