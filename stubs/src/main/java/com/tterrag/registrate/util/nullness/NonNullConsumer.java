// Stand-in for Registrate's NonNullConsumer: a never-null Consumer.
package com.tterrag.registrate.util.nullness;
@FunctionalInterface
public interface NonNullConsumer<T> extends java.util.function.Consumer<T> {}
