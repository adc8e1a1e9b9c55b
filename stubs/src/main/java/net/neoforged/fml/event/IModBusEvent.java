// Stand-in for FML's IModBusEvent: marks events posted on the mod bus rather than the game bus.
package net.neoforged.fml.event;
public interface IModBusEvent {}
