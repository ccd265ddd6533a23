// Stand-in for the host class net.minecraft.resources.ResourceKey: only the members the mod calls, doing plain work.
package net.minecraft.resources;

public record ResourceKey<T>(String name) {}
