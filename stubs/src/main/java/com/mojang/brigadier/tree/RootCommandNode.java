// Stand-in for brigadier's RootCommandNode: the tree's unnamed root.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.ParsedArgument;
import java.util.Map;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }
    public String getName() { return ""; }
    public String getUsageText() { return ""; }
    public void parse(StringReader reader, Map<String, ParsedArgument<S, ?>> arguments) {}
}
