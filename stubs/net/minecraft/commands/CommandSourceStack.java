// Stand-in for the host class net.minecraft.commands.CommandSourceStack: only the members the mod calls, doing plain work.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command: an entity (or the server console when null), its server and permission level. */
public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;
    private final int permission;
    public CommandSourceStack(Entity entity, MinecraftServer server, int permission) { this.entity = entity; this.server = server; this.permission = permission; }
    /** getServer */
    public MinecraftServer m_81377_() { return server; }
    /** getPlayer */
    public ServerPlayer m_230896_() { return entity instanceof ServerPlayer p ? p : null; }
    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
    /** hasPermission */
    public boolean m_6761_(int level) { return permission >= level; }
    /** withPermission */
    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(entity, server, level); }
    /** getPosition */
    public Vec3 m_81371_() { return entity == null ? new Vec3(0, 0, 0) : new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()); }
    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { tell(message.get()); }
    public void sendFailure(Component message) { tell(message); }
    private void tell(Component c) {
        if (entity instanceof ServerPlayer p) p.m_213846_(c);
        else System.out.println("[server] " + c.getString());
    }
}
