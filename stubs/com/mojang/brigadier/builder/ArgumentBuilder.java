// Stand-in for the host class com.mojang.brigadier.builder.ArgumentBuilder: only the members the mod calls, doing plain work.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    protected final List<CommandNode<S>> children = new ArrayList<>();
    protected Command<S> command;
    protected Predicate<S> requirement = s -> true;
    protected abstract T getThis();
    public abstract CommandNode<S> build();
    /**
     * A plain list keeps same-named children apart; Brigadier merges them into one node.
     */
    public T then(ArgumentBuilder<S, ?> child) { children.add(child.build()); return getThis(); }
    public T executes(Command<S> c) { command = c; return getThis(); }
    public T requires(Predicate<S> r) { requirement = r; return getThis(); }
}
