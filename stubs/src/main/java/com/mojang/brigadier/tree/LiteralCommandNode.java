// Stand-in for brigadier's LiteralCommandNode: one fixed word of a command, its action and the words that may follow.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiteralCommandNode<S> {
    private final String literal;
    private Command<S> command;
    private final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();
    public LiteralCommandNode(String literal, Command<S> command) { this.literal = literal; this.command = command; }
    public String getLiteral() { return literal; }
    public Command<S> getCommand() { return command; }
    public LiteralCommandNode<S> getChild(String name) { return children.get(name); }
    // Registering the same word twice merges the two branches, as brigadier does.
    public void addChild(LiteralCommandNode<S> node) {
        LiteralCommandNode<S> existing = children.putIfAbsent(node.literal, node);
        if (existing == null) return;
        if (node.command != null) existing.command = node.command;
        node.children.values().forEach(existing::addChild);
    }
}
