// Stand-in for brigadier's ImmutableStringReader: a read-only view of a command line and cursor.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();
    int getCursor();
}
