// Stand-in for Minecraft's TranslatableContents: a language key and its arguments, resolved through Language.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public record TranslatableContents(String key, Object[] args) implements ComponentContents {
    // Supports %s, %n$s and %%, as the language files use them.
    public String resolve() {
        String f = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0, n = f.length();
        for (int i = 0; i < n; i++) {
            char c = f.charAt(i);
            if (c != '%' || i + 1 >= n) { out.append(c); continue; }
            char d = f.charAt(i + 1);
            int j = i + 1, index;
            while (j < n && Character.isDigit(f.charAt(j))) j++;
            if (d == '%') { out.append('%'); i++; continue; }
            if (j > i + 1 && j + 1 < n && f.charAt(j) == '$' && f.charAt(j + 1) == 's') { index = Integer.parseInt(f.substring(i + 1, j)) - 1; i = j + 1; }
            else if (d == 's') { index = next++; i++; }
            else { out.append(c); continue; }
            // An argument index past the end appends nothing here. Minecraft treats it as a format
            // error and shows the unformatted string instead.
            if (index < args.length) out.append(args[index] instanceof Component comp ? comp.getString() : String.valueOf(args[index]));
        }
        return out.toString();
    }
    @Override public boolean equals(Object o) { return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args); }
    @Override public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
