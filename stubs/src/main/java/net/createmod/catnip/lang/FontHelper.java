// Stand-in for Catnip's FontHelper: the colour palette of Create's item descriptions.
package net.createmod.catnip.lang;
import net.minecraft.network.chat.*;
public class FontHelper {
    public record Palette(Style primary, Style highlight) {
        public static final Palette STANDARD_CREATE = new Palette(Style.EMPTY.withColor(0xC9974C), Style.EMPTY.withColor(0xF1DD79));
    }
}
