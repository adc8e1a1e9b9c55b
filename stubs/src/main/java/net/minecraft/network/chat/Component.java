// Stand-in for Minecraft's Component: text made of literal or translated contents, a style and siblings; getString resolves it.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.List;
import net.minecraft.network.chat.contents.*;

public interface Component extends Message {
    Style getStyle();
    ComponentContents getContents();
    List<Component> getSiblings();
    default String getString() { StringBuilder b = new StringBuilder(getContents().resolve()); for (Component c : getSiblings()) b.append(c.getString()); return b.toString(); }
    /**
     * Siblings are deep-copied here; Minecraft's copy shares the sibling components in a new list.
     */
    default MutableComponent copy() { MutableComponent c = MutableComponent.create(getContents()).setStyle(getStyle()); getSiblings().forEach(s -> c.append(s.copy())); return c; }
    static MutableComponent literal(String text) { return MutableComponent.create(new PlainTextContents(text)); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent translatable(String key, Object... args) { return MutableComponent.create(new TranslatableContents(key, args)); }
}
