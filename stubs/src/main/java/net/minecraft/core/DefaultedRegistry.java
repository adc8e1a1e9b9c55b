// Stand-in for Minecraft's DefaultedRegistry: a registry whose unknown ids read as a default entry.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {}
