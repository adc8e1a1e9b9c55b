// Stand-in for Ponder's PonderPalette: the colours Ponder texts and outlines can take.
package net.createmod.ponder.api;
public enum PonderPalette { WHITE, BLACK, RED, GREEN, BLUE, SLOW, MEDIUM, FAST, INPUT, OUTPUT }
