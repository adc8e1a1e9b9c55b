// Stand-in for Ponder's EntityElement: marks links to entities a scene creates.
package net.createmod.ponder.api.element;
public interface EntityElement {}
