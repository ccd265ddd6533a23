// Stand-in for the host class net.minecraftforge.client.event.ClientPlayerNetworkEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
    public static class LoggingIn extends ClientPlayerNetworkEvent {}
    public static class LoggingOut extends ClientPlayerNetworkEvent {}
}
