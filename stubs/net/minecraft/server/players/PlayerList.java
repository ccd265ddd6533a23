// Stand-in for the host class net.minecraft.server.players.PlayerList: only the members the mod calls, doing plain work.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    /** getPlayers */
    public List<ServerPlayer> m_11314_() { return players; }
    /** getPlayer */
    public ServerPlayer m_11259_(UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; }
    /** getPlayerByName */
    public ServerPlayer byName(String name) { for (ServerPlayer p : players) if (p.getName().equals(name)) return p; return null; }
}
