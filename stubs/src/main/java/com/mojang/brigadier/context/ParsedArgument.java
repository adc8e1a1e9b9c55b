// Stand-in for brigadier's ParsedArgument: an argument's value and where it stood in the line.
package com.mojang.brigadier.context;

public record ParsedArgument<S, T>(int start, int end, T result) {
    public T getResult() { return result; }
}
