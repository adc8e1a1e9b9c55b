// Stand-in for Catnip's LangBuilder: builds a component from namespaced translation keys and text; forGoggles adds it as an indented goggle line.
package net.createmod.catnip.lang;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class LangBuilder {
    private final String namespace;
    private MutableComponent component;

    public LangBuilder(String namespace) {
        this.namespace = namespace;
    }

    // Arguments that are builders themselves are passed as their components.
    public LangBuilder translate(String langKey, Object... args) {
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            resolved[i] = args[i] instanceof LangBuilder b ? b.component() : args[i];
        return add(Component.translatable(namespace + "." + langKey, resolved));
    }

    public LangBuilder add(Component other) {
        if (component == null)
            component = Component.empty();
        component.append(other);
        return this;
    }

    public MutableComponent component() {
        if (component == null)
            component = Component.empty();
        return component;
    }

    public void forGoggles(List<? super MutableComponent> tooltip) {
        forGoggles(tooltip, 0);
    }

    // Goggle lines are indented by four spaces, plus one per extra indent.
    public void forGoggles(List<? super MutableComponent> tooltip, int indents) {
        tooltip.add(Component.literal(" ".repeat(4 + indents)).append(component()));
    }
}
