// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: mod-bus event collecting one creative tab's entries in order (search-tab entries are not kept).
package net.neoforged.neoforge.event;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.item.CreativeModeTab.TabVisibility;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> parentEntries = new ArrayList<>();
    /**
     * The tab argument is dropped here, while NeoForge keeps it and returns it from getTab.
     */
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    public List<ItemStack> getParentEntries() { return parentEntries; }
    public void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
    public void accept(ItemStack stack, TabVisibility visibility) {
        if (stack.isEmpty()) throw new IllegalArgumentException("The stack count must be greater than 0.");
        if (visibility != TabVisibility.SEARCH_TAB_ONLY && parentEntries.stream().noneMatch(s -> ItemStack.isSameItemSameComponents(s, stack))) parentEntries.add(stack);
    }
    public void remove(ItemStack stack, TabVisibility visibility) {
        if (visibility != TabVisibility.SEARCH_TAB_ONLY) parentEntries.removeIf(s -> ItemStack.isSameItemSameComponents(s, stack));
    }
}
