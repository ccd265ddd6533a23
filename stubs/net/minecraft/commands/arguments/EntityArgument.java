// Stand-in for the host class net.minecraft.commands.arguments.EntityArgument: only the members the mod calls, doing plain work.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** A player argument: the name is taken when parsed and looked up among online players when read. */
public class EntityArgument implements ArgumentType<String> {
    /** player */
    public static EntityArgument m_91466_() { return new EntityArgument(); }
    @Override public String parse(StringReader r) throws CommandSyntaxException {
        String w = r.readUnquotedString();
        if (w.isEmpty()) throw new CommandSyntaxException("Expected a player");
        return w;
    }
    /** getPlayer */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> c, String name) throws CommandSyntaxException {
        String who = c.getArgument(name, String.class);
        ServerPlayer p = c.getSource().m_81377_().m_6846_().byName(who);
        if (p == null) throw new CommandSyntaxException("No player was found");
        return p;
    }
}
