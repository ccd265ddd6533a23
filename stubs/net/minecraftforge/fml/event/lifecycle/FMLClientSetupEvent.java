// Stand-in for the host class net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
