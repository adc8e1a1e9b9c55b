// Stand-in for Registrate's AbstractBuilder: shared builder state; register() hands the entry to the Registrate, build() returns to the parent.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullConsumer;

public abstract class AbstractBuilder<R, T extends R, P, S extends AbstractBuilder<R, T, P, S, E>, E extends RegistryEntry<R, T>> {
    protected final AbstractRegistrate<?> owner;
    protected final P parent;
    protected final String name;
    protected E entry;
    // Kept for the entry's English name; the stand-in reads text from the language files instead.
    protected String langName;

    protected AbstractBuilder(AbstractRegistrate<?> owner, P parent, String name) {
        this.owner = owner;
        this.parent = parent;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    protected S self() {
        return (S) this;
    }

    public String getName() {
        return name;
    }

    public S onRegister(NonNullConsumer<? super T> callback) {
        entry.addRegisterCallback(callback);
        return self();
    }

    public S lang(String name) {
        this.langName = name;
        return self();
    }

    public E register() {
        return owner.addEntry(entry);
    }

    public P build() {
        register();
        return parent;
    }
}
