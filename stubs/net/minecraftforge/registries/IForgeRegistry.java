// Stand-in for the host class net.minecraftforge.registries.IForgeRegistry: only the members the mod calls, doing plain work.
package net.minecraftforge.registries;

public record IForgeRegistry<T>(String name) {}
