// Stand-in for the host class net.minecraft.server.network.ServerGamePacketListenerImpl: only the members the mod calls, doing plain work.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;

/** The player's connection: titles sent through it are shown to the player. */
public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    public ServerGamePacketListenerImpl(ServerPlayer p) { player = p; }
    /** send */
    public void m_9829_(Packet p) {
        if (p instanceof ClientboundSetTitleTextPacket t) player.show("title", t.text().getString());
        else if (p instanceof ClientboundSetSubtitleTextPacket t) player.show("subtitle", t.text().getString());
    }
}
