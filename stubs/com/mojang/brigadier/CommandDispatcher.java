// Stand-in for Brigadier's CommandDispatcher: registers literal trees and runs space-separated input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> args = new LinkedHashMap<>();
        // Splitting on single spaces, with -1 keeping empty tokens, differs from Brigadier's
        // reader-based parser: a doubled or trailing space yields an empty token that matches no
        // literal.
        for (String token : input.split(" ", -1)) {
            CommandNode<S> next = node.getChild(token);
            if (!(next instanceof LiteralCommandNode && next.canUse(source))) {
                next = null;
                // Only the first usable argument child is tried, and its parse error is thrown at
                // once, whereas Brigadier tries every child.
                for (CommandNode<S> child : node.getChildren()) {
                    if (child instanceof ArgumentCommandNode<S, ?> arg && child.canUse(source)) {
                        args.put(arg.getName(), arg.getType().parse(new StringReader(token)));
                        next = child;
                        break;
                    }
                }
            }
            if (next == null) throw unknown(input);
            node = next;
        }
        if (node.getCommand() == null) throw unknown(input);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    private static CommandSyntaxException unknown(String input) {
        return new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input + "<--[HERE]");
    }
}
