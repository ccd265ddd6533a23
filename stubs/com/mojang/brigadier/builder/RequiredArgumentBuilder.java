// Stand-in for the host class com.mojang.brigadier.builder.RequiredArgumentBuilder: only the members the mod calls, doing plain work.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    public RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.name = name; this.type = type; }
    @Override protected RequiredArgumentBuilder<S, T> getThis() { return this; }
    @Override public CommandNode<S> build() {
        CommandNode<S> n = new CommandNode<>(name, type, requirement, command);
        n.children.addAll(children);
        return n;
    }
}
