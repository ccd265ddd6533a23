// Stand-in for the host class net.minecraft.server.level.ServerBossEvent: only the members the mod calls, doing plain work.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public Component name;
    public float progress;
    public BossBarColor color;
    public final List<ServerPlayer> players = new ArrayList<>();
    /** Every bar made, so the launcher can show the local player the ones it is in. */
    public static final List<ServerBossEvent> ALL = new ArrayList<>();
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; this.color = color; ALL.add(this); }
    /** addPlayer / removeAllPlayers */
    public void m_6543_(ServerPlayer p) { players.add(p); }
    public void m_7706_() { players.clear(); }
    /** setName / setProgress / setColor */
    public void m_6456_(Component c) { name = c; }
    public void m_142711_(float f) { progress = f; }
    public void m_6451_(BossBarColor c) { color = c; }
}
