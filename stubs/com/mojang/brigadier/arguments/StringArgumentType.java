// Stand-in for the host class com.mojang.brigadier.arguments.StringArgumentType: only the members the mod calls, doing plain work.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(); }
    @Override public String parse(StringReader r) throws CommandSyntaxException {
        String w = r.readUnquotedString();
        if (w.isEmpty()) throw new CommandSyntaxException("Expected a word");
        return w;
    }
    public static String getString(CommandContext<?> c, String name) { return c.getArgument(name, String.class); }
}
