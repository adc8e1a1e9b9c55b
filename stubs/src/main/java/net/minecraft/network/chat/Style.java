// Stand-in for Minecraft's Style: a text colour and the obfuscated/bold/strikethrough/underlined/italic flags (null: inherit).
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class Style {
    // In ChatFormatting's order of the format codes, so a format's flag index is its offset from OBFUSCATED.
    static final String[] FLAGS = {"obfuscated", "bold", "strikethrough", "underlined", "italic"};
    public static final Style EMPTY = new Style(null, new Boolean[5]);
    @Nullable final TextColor color;
    final Boolean[] flags;
    Style(@Nullable TextColor color, Boolean[] flags) { this.color = color; this.flags = flags; }
    @Nullable public TextColor getColor() { return color; }
    public boolean isEmpty() { return equals(EMPTY); }
    public Style withColor(@Nullable TextColor c) { return new Style(c, flags); }
    public Style withColor(int rgb) { return withColor(TextColor.fromRgb(rgb)); }
    public Style applyFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return EMPTY;
        if (f.isColor()) return withColor(TextColor.fromLegacyFormat(f));
        Boolean[] b = flags.clone();
        b[f.ordinal() - ChatFormatting.OBFUSCATED.ordinal()] = true;
        return new Style(color, b);
    }
    // Fields left unset here are taken from the parent, as nested text inherits its parent's style.
    public Style applyTo(Style parent) {
        Boolean[] b = flags.clone();
        for (int i = 0; i < b.length; i++) if (b[i] == null) b[i] = parent.flags[i];
        return new Style(color != null ? color : parent.color, b);
    }
    @Override public boolean equals(Object o) { return o instanceof Style s && Objects.equals(s.color, color) && Arrays.equals(s.flags, flags); }
    @Override public int hashCode() { return Objects.hashCode(color) * 31 + Arrays.hashCode(flags); }
    @Override public String toString() { return "Style{color=" + color + ", " + Arrays.toString(FLAGS) + "=" + Arrays.toString(flags) + "}"; }
}
