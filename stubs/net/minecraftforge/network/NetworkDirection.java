// Stand-in for the host class net.minecraftforge.network.NetworkDirection: only the members the mod calls, doing plain work.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_CLIENT, PLAY_TO_SERVER }
