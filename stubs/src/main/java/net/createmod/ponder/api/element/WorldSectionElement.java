// Stand-in for Ponder's WorldSectionElement: marks links to independent world sections.
package net.createmod.ponder.api.element;
public interface WorldSectionElement {}
