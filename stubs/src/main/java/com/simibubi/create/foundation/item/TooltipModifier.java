// Stand-in for Create's TooltipModifier: extra tooltip lines for an item, kept in REGISTRY.
package com.simibubi.create.foundation.item;
import com.simibubi.create.api.registry.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
public interface TooltipModifier {
    SimpleRegistry<Item, TooltipModifier> REGISTRY = SimpleRegistry.create();
    void modify(ItemStack stack, List<Component> tooltip, TooltipFlag flag);
}
