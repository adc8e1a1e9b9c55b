// Stand-in for brigadier's CommandContext: the source and typed line a command runs with.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource, String getInput) {
}
