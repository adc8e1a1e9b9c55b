// Stand-in for Create's ItemDescription: an item's summary tooltip from "<item key>.tooltip.summary".
package com.simibubi.create.foundation.item;
import java.util.*;
import net.createmod.catnip.lang.*;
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
    @Override public void modify(ItemStack stack, List<Component> tooltip, TooltipFlag flag) {
      Component summary = ItemDescription.of(item, palette).summary();
      if (!summary.getString().isEmpty()) tooltip.add(1 < tooltip.size() ? 1 : tooltip.size(), summary);
    }
  }
}
