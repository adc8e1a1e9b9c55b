// Stand-in for FML's FMLCommonSetupEvent: fired once after registration on both sides.
package net.neoforged.fml.event.lifecycle;
public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
