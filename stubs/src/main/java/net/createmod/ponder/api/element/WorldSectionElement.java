// Stand-in for Ponder's WorldSectionElement: marks links to world sections a scene shows independently.
package net.createmod.ponder.api.element;

public interface WorldSectionElement {}
