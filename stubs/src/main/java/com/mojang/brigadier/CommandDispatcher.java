// Stand-in for brigadier's CommandDispatcher: a tree of literal and argument nodes that parses a typed line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedArgument;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;
    public CommandDispatcher() { this(new RootCommandNode<>()); }
    public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }
    public RootCommandNode<S> getRoot() { return root; }
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }
    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
    public int execute(StringReader input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
    public ParseResults<S> parse(String command, S source) { return parse(new StringReader(command), source); }
    public ParseResults<S> parse(StringReader reader, S source) {
        Map<String, ParsedArgument<S, ?>> args = new LinkedHashMap<>();
        CommandSyntaxException[] error = new CommandSyntaxException[1];
        CommandNode<S> end = walk(root, reader, source, args, error);
        return new ParseResults<>(source, reader.getString(), end, args, reader, error[0]);
    }
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.node() == null || parse.node() == root) {
            if (parse.error() != null) throw parse.error();
            throw new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command")).createWithContext(parse.reader());
        }
        if (parse.node().getCommand() == null)
            throw new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command")).createWithContext(parse.reader());
        return parse.node().getCommand().run(new CommandContext<>(parse.source(), parse.input(), parse.arguments(), parse.node().getCommand()));
    }
    // Depth-first: each usable child (literals first) reads its word; the first branch that consumes the whole line wins.
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, ParsedArgument<S, ?>> args, CommandSyntaxException[] error) {
        if (!reader.canRead()) return node;
        int start = reader.getCursor();
        if (node != root) {
            if (reader.peek() != ' ') { error[0] = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data")).createWithContext(reader); return null; }
            reader.skip();
        }
        int afterSpace = reader.getCursor();
        for (CommandNode<S> child : node.getOrderedChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(afterSpace);
            Map<String, ParsedArgument<S, ?>> copy = new LinkedHashMap<>(args);
            try {
                child.parse(reader, copy);
            } catch (CommandSyntaxException e) {
                error[0] = e;
                continue;
            }
            CommandNode<S> end = walk(child, reader, source, copy, error);
            if (end != null) { args.clear(); args.putAll(copy); return end; }
        }
        reader.setCursor(start);
        if (error[0] == null) error[0] = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command")).createWithContext(reader);
        return null;
    }
}
