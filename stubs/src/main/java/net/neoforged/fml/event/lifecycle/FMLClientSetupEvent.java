// Stand-in for FML's FMLClientSetupEvent: fired once after common setup when the client loads.
package net.neoforged.fml.event.lifecycle;
public class FMLClientSetupEvent extends ParallelDispatchEvent {}
