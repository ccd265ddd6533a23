// Stand-in for the host class com.mojang.brigadier.CommandDispatcher: only the members the mod calls, doing plain work.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Walks the registered tree word by word: literals match by name, arguments parse; nodes whose requirement fails are not seen. */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> b) {
        CommandNode<S> n = b.build();
        // Registering a literal whose name is already at the root replaces the old node whole;
        // Brigadier merges the new node's children and command into the existing one.
        root.children.removeIf(c -> c.name.equals(n.name));
        root.children.add(n);
        return n;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader r = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        while (r.canRead()) {
            CommandNode<S> next = null;
            CommandSyntaxException argError = null;
            int start = r.getCursor();
            for (CommandNode<S> c : node.children) {
                if (!c.requirement.test(source)) continue;
                r.setCursor(start);
                if (c.type == null) {
                    if (r.readUnquotedString().equals(c.name)) { next = c; break; }
                } else {
                    try {
                        args.put(c.name, c.type.parse(r));
                        next = c;
                        break;
                    } catch (CommandSyntaxException e) {
                        argError = e;
                    }
                }
            }
            if (next == null) {
                if (argError != null) throw argError;
                throw new CommandSyntaxException(node == root ? "Unknown command: " + input : "Incorrect argument for command at: " + input.substring(start));
            }
            node = next;
            if (r.canRead()) {
                if (r.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument at: " + r.getRemaining());
                r.skip();
            }
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new com.mojang.brigadier.context.CommandContext<>(source, args));
    }

    public List<CommandNode<S>> roots() { return root.children; }
}
