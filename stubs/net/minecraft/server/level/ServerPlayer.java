// Stand-in for the host class net.minecraft.server.level.ServerPlayer: only the members the mod calls, doing plain work.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/** A player on the server. What the player is shown (chat, action bar, titles) is kept in seen and handed to the sink. */
public class ServerPlayer extends Player {
    public static Consumer<String> sink = s -> {};
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final List<String> seen = new ArrayList<>();
    public int permission;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        f_8924_ = server;
    }
    public void show(String kind, String text) {
        seen.add(kind + ": " + text);
        sink.accept("[" + getName() + "] " + kind + ": " + text);
    }
    /** sendSystemMessage */
    public void m_213846_(Component c) { show("chat", c.getString()); }
    /** displayClientMessage */
    public void m_5661_(Component c, boolean actionBar) { show(actionBar ? "actionbar" : "chat", c.getString()); }
    /** serverLevel */
    public ServerLevel m_284548_() { return (ServerLevel) level; }
    /** teleportTo */
    public void m_8999_(ServerLevel l, double x, double y, double z, float yRot, float xRot) { level = l; m_7678_(x, y, z, yRot, xRot); }
    /** setGameMode */
    public boolean m_143403_(GameType t) { f_8941_.mode = t; return true; }
    @Override public MinecraftServer m_20194_() { return f_8924_; }
    @Override public net.minecraft.commands.CommandSourceStack m_20203_() { return new net.minecraft.commands.CommandSourceStack(this, f_8924_, permission); }
}
