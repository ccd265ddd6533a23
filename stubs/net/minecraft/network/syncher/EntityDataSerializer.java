// Stand-in for the host class net.minecraft.network.syncher.EntityDataSerializer: only the members the mod calls, doing plain work.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {}
