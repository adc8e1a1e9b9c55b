// Stand-in for Registrate's AbstractBuilder: register() hands the entry to the Registrate, build() returns to the parent.
package com.tterrag.registrate.builders;
import com.tterrag.registrate.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
public abstract class AbstractBuilder<R, T extends R, P, S extends AbstractBuilder<R, T, P, S, E>, E extends RegistryEntry<R, T>> {
    protected final AbstractRegistrate<?> owner;
    protected final P parent;
    protected final String name;
    protected E entry;
    protected AbstractBuilder(AbstractRegistrate<?> owner, P parent, String name) { this.owner = owner; this.parent = parent; this.name = name; }
    @SuppressWarnings("unchecked") protected S self() { return (S) this; }
    public String getName() { return name; }
    public S onRegister(NonNullConsumer<? super T> callback) { entry.addRegisterCallback(callback); return self(); }
    // The stand-in reads names from the language files, so the English name given here is not kept.
    public S lang(String name) { return self(); }
    public E register() { return owner.addEntry(entry); }
    public P build() { register(); return parent; }
}
