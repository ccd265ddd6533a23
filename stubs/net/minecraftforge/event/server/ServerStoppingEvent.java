// Stand-in for the host class net.minecraftforge.event.server.ServerStoppingEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStoppingEvent extends Event {
    private final MinecraftServer server;
    public ServerStoppingEvent(MinecraftServer s) { server = s; }
    public MinecraftServer getServer() { return server; }
}
