// Stand-in for DFU's Lifecycle: whether data is stable or experimental; only carried here.
package com.mojang.serialization;

public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();
    private Lifecycle() {}
    public static Lifecycle stable() { return STABLE; }
}
