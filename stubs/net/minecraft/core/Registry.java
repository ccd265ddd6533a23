// Stand-in for the host class net.minecraft.core.Registry: only the members the mod calls, doing plain work.
package net.minecraft.core;

public interface Registry<T> {}
