// Stand-in for Minecraft's ChatFormatting: the legacy text colours and formats, with their RGB values.
package net.minecraft;

import java.util.Locale;
import javax.annotation.Nullable;
import net.minecraft.util.StringRepresentable;

public enum ChatFormatting implements StringRepresentable {
    BLACK('0', 0x000000), DARK_BLUE('1', 0x0000AA), DARK_GREEN('2', 0x00AA00), DARK_AQUA('3', 0x00AAAA), DARK_RED('4', 0xAA0000),
    DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA), DARK_GRAY('8', 0x555555), BLUE('9', 0x5555FF),
    GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF), RED('c', 0xFF5555), LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55), WHITE('f', 0xFFFFFF),
    OBFUSCATED('k', null), BOLD('l', null), STRIKETHROUGH('m', null), UNDERLINE('n', null), ITALIC('o', null), RESET('r', null);

    public static final char PREFIX_CODE = '\u00a7';
    public static final StringRepresentable.EnumCodec<ChatFormatting> CODEC = StringRepresentable.fromEnum(ChatFormatting::values);
    private final char code;
    @Nullable private final Integer color;
    ChatFormatting(char code, @Nullable Integer color) { this.code = code; this.color = color; }
    public char getChar() { return code; }
    /**
     * Gives the ordinal, so RESET yields 21, whereas Minecraft gives RESET the id -1.
     */
    public int getId() { return ordinal(); }
    public boolean isColor() { return color != null; }
    @Nullable public Integer getColor() { return color; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    public String getSerializedName() { return getName(); }
    @Override public String toString() { return "" + PREFIX_CODE + code; }
    /**
     * Only lower-cases the name, so "darkred" gives null here, while Minecraft also strips every
     * character other than a to z from both sides and finds DARK_RED.
     */
    @Nullable public static ChatFormatting getByName(@Nullable String name) { return name == null ? null : CODEC.byName(name.toLowerCase(Locale.ROOT)); }
}
