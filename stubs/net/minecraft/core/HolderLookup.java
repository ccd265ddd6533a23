// Stand-in for the host class net.minecraft.core.HolderLookup: only the members the mod calls, doing plain work.
package net.minecraft.core;

/** Looks a registry entry up by its id; an unknown id throws. */
public interface HolderLookup<T> {
    T get(String id);
}
