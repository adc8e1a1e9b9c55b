// Stand-in for brigadier's LiteralArgumentBuilder: builds a fixed-word command node with its children and action.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no requires() here, so built nodes carry no requirement, unlike brigadier's builder.
 */
public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final List<LiteralCommandNode<S>> children = new ArrayList<>();
    private Command<S> command;
    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child.build()); return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    public LiteralCommandNode<S> build() { LiteralCommandNode<S> n = new LiteralCommandNode<>(literal, command); children.forEach(n::addChild); return n; }
}
