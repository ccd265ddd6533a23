// Stand-in for the host class net.minecraft.network.syncher.EntityDataAccessor: only the members the mod calls, doing plain work.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}
