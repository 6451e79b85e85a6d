// Stand-in for Brigadier's ArgumentBuilder: only what the leftbehind mod calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    protected Predicate<S> requirement = s -> true;
    protected Command<S> command;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    protected <N extends CommandNode<S>> N withChildren(N node) {
        // Child builders are built only when this parent is built in this stub, unlike Brigadier,
        // where then() builds the child at once.
        for (ArgumentBuilder<S, ?> a : arguments) node.addChild(a.build());
        return node;
    }

    public abstract CommandNode<S> build();
}
