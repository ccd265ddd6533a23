// Stand-in for the host class net.minecraft.network.protocol.Packet: only the members the mod calls, doing plain work.
package net.minecraft.network.protocol;

public interface Packet {}
