// Stand-in for Ponder's ElementLink: a handle to an element a scene made.
package net.createmod.ponder.api.element;
public final class ElementLink<T> {
    private static int counter;
    private final int id = ++counter;
    private final Class<T> type;
    public ElementLink(Class<T> type) { this.type = type; }
    public Class<T> type() { return type; }
    @Override public String toString() { return type.getSimpleName() + "#" + id; }
}
