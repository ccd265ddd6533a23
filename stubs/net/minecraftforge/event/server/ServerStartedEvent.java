// Stand-in for the host class net.minecraftforge.event.server.ServerStartedEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartedEvent extends Event {
    private final MinecraftServer server;
    public ServerStartedEvent(MinecraftServer s) { server = s; }
    public MinecraftServer getServer() { return server; }
}
