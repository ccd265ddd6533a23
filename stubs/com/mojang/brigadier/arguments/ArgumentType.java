// Stand-in for the host class com.mojang.brigadier.arguments.ArgumentType: only the members the mod calls, doing plain work.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
