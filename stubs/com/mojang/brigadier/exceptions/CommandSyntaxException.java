// Stand-in for the host class com.mojang.brigadier.exceptions.CommandSyntaxException: only the members the mod calls, doing plain work.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
