// Stand-in for the host class net.minecraft.commands.Commands: only the members the mod calls, doing plain work.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    /** literal */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new LiteralArgumentBuilder<>(name); }
    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
    /** performPrefixedCommand: a failure is told to the source in red */
    public int m_230957_(CommandSourceStack source, String command) {
        String c = command.startsWith("/") ? command.substring(1) : command;
        // The game parses these through its dispatcher; this stub hand-parses tp, gamemode, time
        // set and execute first, at permission 2.
        if (source.m_6761_(2) && vanilla(source, c)) return 1;
        try {
            return dispatcher.execute(c, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.m_237113_(e.getMessage()).m_130940_(ChatFormatting.RED));
            return 0;
        }
    }

    /** The host's own commands that the mod's scripted client types: tp, gamemode, time set, execute ... run. */
    private boolean vanilla(CommandSourceStack source, String c) {
        String[] w = c.split(" ");
        switch (w[0]) {
            // Only the part after " run " is run; the game's other execute subcommands are
            // ignored.
            case "execute" -> { int i = c.indexOf(" run "); return i > 0 && m_230957_(source, c.substring(i + 5)) > 0; }
            // The game also takes day, noon or 1d; here only a plain number parses.
            case "time" -> { if (w.length < 3 || !w[1].equals("set")) return false; source.m_81377_().m_129783_().m_8615_(Long.parseLong(w[2])); }
            case "gamemode" -> {
                ServerPlayer p = w.length > 2 ? source.m_81377_().m_6846_().byName(w[2]) : source.m_230896_();
                if (p == null) return false;
                p.m_143403_(GameType.valueOf(w[1].toUpperCase()));
            }
            case "tp" -> {
                ServerPlayer p = w.length > 1 ? source.m_81377_().m_6846_().byName(w[1]) : null;
                if (p == null || w.length < 5) return false;
                double[] at = {p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_()};
                for (int i = 0; i < 5 && i + 2 < w.length; i++)
                    at[i] = w[i + 2].startsWith("~") ? at[i] + (w[i + 2].length() > 1 ? Double.parseDouble(w[i + 2].substring(1)) : 0) : Double.parseDouble(w[i + 2]);
                p.m_7678_(at[0], at[1], at[2], (float) at[3], (float) at[4]);
            }
            default -> { return false; }
        }
        source.m_288197_(() -> Component.m_237113_(c), false);
        return true;
    }
}
