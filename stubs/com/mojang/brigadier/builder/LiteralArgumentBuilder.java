// Stand-in for the host class com.mojang.brigadier.builder.LiteralArgumentBuilder: only the members the mod calls, doing plain work.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;
    public LiteralArgumentBuilder(String literal) { this.literal = literal; }
    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }
    @Override public CommandNode<S> build() {
        CommandNode<S> n = new CommandNode<>(literal, null, requirement, command);
        n.children.addAll(children);
        return n;
    }
}
