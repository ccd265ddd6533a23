// Stand-in for the host class com.mojang.brigadier.arguments.IntegerArgumentType: only the members the mod calls, doing plain work.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;
    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    @Override public Integer parse(StringReader r) throws CommandSyntaxException {
        int v = r.readInt();
        // When the number is out of range, the reader is left after it; Brigadier resets it to the
        // start first.
        if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
        if (v > max) throw new CommandSyntaxException("Integer must not be more than " + max + ", found " + v);
        return v;
    }
    public static int getInteger(CommandContext<?> c, String name) { return c.getArgument(name, Integer.class); }
}
