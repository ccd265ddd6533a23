// Stand-in for the host class de.maxhenkel.voicechat.api.VoicechatConnection: only the members the mod calls, doing plain work.
package de.maxhenkel.voicechat.api;

import java.util.UUID;

/** A player's voice connection. */
public class VoicechatConnection {
    public interface Player { UUID getUuid(); }
    private final Player player;
    public VoicechatConnection(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
