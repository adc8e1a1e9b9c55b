// Stand-in for Minecraft's PathComputationType: the kind of mob asking whether a block can be walked, swum or flown through.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType { LAND, WATER, AIR }
