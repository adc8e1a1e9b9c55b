// Stand-in for Create's ItemDescription: an item's description tooltip (summary, then condition/behaviour pairs) from "<item key>.tooltip.*" language lines.
package com.simibubi.create.foundation.item;
import java.util.*;
import net.createmod.catnip.lang.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
public record ItemDescription(Component summary) {
    public static ItemDescription of(Item item, FontHelper.Palette palette) {
        String key = item.getDescriptionId() + ".tooltip.summary";
        return new ItemDescription(Language.getInstance().has(key) ? Component.translatable(key).withStyle(palette.primary()) : Component.empty());
    }
    public static class Modifier implements TooltipModifier {
        public final Item item;
        public final FontHelper.Palette palette;
        public Modifier(Item item, FontHelper.Palette palette) { this.item = item; this.palette = palette; }
        /**
         * This stub adds the summary and every pair on each call, with no Shift check or hint
         * line, unlike Create, which hides them until Shift is held.
         */
        @Override public void modify(ItemStack stack, List<Component> tooltip, TooltipFlag flag) {
            Component summary = ItemDescription.of(item, palette).summary();
            int at = Math.min(1, tooltip.size());
            if (!summary.getString().isEmpty()) tooltip.add(at++, summary);
            // Each "conditionN"/"behaviourN" pair of the language file follows the summary, as Create shows them expanded.
            String key = item.getDescriptionId() + ".tooltip.";
            for (int n = 1; Language.getInstance().has(key + "condition" + n); n++) {
                tooltip.add(at++, Component.translatable(key + "condition" + n).withStyle(ChatFormatting.GRAY));
                tooltip.add(at++, Component.translatable(key + "behaviour" + n).withStyle(palette.primary()));
            }
        }
    }
}
