// Stand-in for the host class net.minecraftforge.network.NetworkEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        public Context(NetworkDirection direction, ServerPlayer sender) { this.direction = direction; this.sender = sender; }
        public NetworkDirection getDirection() { return direction; }
        /** The sending player, for messages to the server; null otherwise. */
        public ServerPlayer getSender() { return sender; }
        public void enqueueWork(Runnable r) { r.run(); }
        public void setPacketHandled(boolean b) {}
    }
}
