// Stand-in for the host class net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
