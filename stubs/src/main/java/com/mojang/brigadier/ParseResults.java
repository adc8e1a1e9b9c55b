// Stand-in for brigadier's ParseResults: a parsed line, the node it reached and its arguments, or the error that stopped it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.ParsedArgument;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.Map;
import javax.annotation.Nullable;

public record ParseResults<S>(S source, String input, @Nullable CommandNode<S> node, Map<String, ParsedArgument<S, ?>> arguments,
        StringReader reader, @Nullable CommandSyntaxException error) {
    public StringReader getReader() { return reader; }
    public S getSource() { return source; }
}
