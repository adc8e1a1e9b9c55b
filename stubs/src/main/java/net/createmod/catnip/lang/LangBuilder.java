// Stand-in for Catnip's LangBuilder: builds a component from namespaced keys; forGoggles adds it as a goggle line.
package net.createmod.catnip.lang;
import java.util.*;
import net.minecraft.network.chat.*;
public class LangBuilder {
    private final String namespace;
    private MutableComponent component;
    public LangBuilder(String namespace) { this.namespace = namespace; }
    public LangBuilder translate(String langKey, Object... args) {
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof LangBuilder b ? b.component() : args[i];
        return add(Component.translatable(namespace + "." + langKey, resolved));
    }
    public LangBuilder add(Component other) { component().append(other); return this; }
    public MutableComponent component() { if (component == null) component = Component.empty(); return component; }
    public void forGoggles(List<? super MutableComponent> tooltip) { forGoggles(tooltip, 0); }
    /**
     * Pads with exactly 4 + indents spaces; Catnip's scales the count to the font's space width.
     */
    public void forGoggles(List<? super MutableComponent> tooltip, int indents) { tooltip.add(Component.literal(" ".repeat(4 + indents)).append(component())); }
}
