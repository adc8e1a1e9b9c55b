// Stand-in for Minecraft's ItemEnchantments: enchantment holders and their levels on a stack.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    // Saved by enchantment id. Reading back needs the enchantment registry, which a codec is not handed, so the
    // last provider ItemStack.parse was given resolves the ids; unknown ids are dropped.
    public static HolderLookup.Provider registryLookup;
    /**
     * Only a bare id-to-level map, with no level range check and no show_in_tooltip; vanilla also
     * reads a levels and show_in_tooltip object and allows levels 0 to 255 only.
     */
    public static final Codec<ItemEnchantments> CODEC = Codec.unboundedMap(ResourceLocation.CODEC, Codec.INT).xmap(ItemEnchantments::fromIds, ItemEnchantments::toIds);
    private final Map<Holder<Enchantment>, Integer> enchantments;
    /**
     * Levels are not checked here; vanilla's constructor throws for one below 0 or above 255.
     */
    ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) { this.enchantments = Collections.unmodifiableMap(new LinkedHashMap<>(enchantments)); }
    public int getLevel(Holder<Enchantment> enchantment) { return enchantments.entrySet().stream().filter(e -> same(e.getKey(), enchantment)).mapToInt(Map.Entry::getValue).findFirst().orElse(0); }
    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() { return enchantments.entrySet(); }
    public boolean isEmpty() { return enchantments.isEmpty(); }
    static boolean same(Holder<Enchantment> a, Holder<Enchantment> b) { var ka = a.unwrapKey(); return a == b || (ka.isPresent() ? ka.equals(b.unwrapKey()) : a.value() == b.value()); }
    private Map<ResourceLocation, Integer> toIds() {
        Map<ResourceLocation, Integer> ids = new LinkedHashMap<>();
        enchantments.forEach((h, l) -> h.unwrapKey().ifPresent(k -> ids.put(k.location(), l)));
        return ids;
    }
    private static ItemEnchantments fromIds(Map<ResourceLocation, Integer> ids) {
        Mutable m = new Mutable(EMPTY);
        if (registryLookup != null) ids.forEach((id, level) -> registryLookup.lookup(Registries.ENCHANTMENT).flatMap(r -> r.get(ResourceKey.create(Registries.ENCHANTMENT, id))).ifPresent(h -> m.upgrade(h, level)));
        return m.toImmutable();
    }
    @Override public boolean equals(Object o) { return o instanceof ItemEnchantments other && toIds().equals(other.toIds()) && enchantments.size() == other.enchantments.size(); }
    @Override public int hashCode() { return toIds().hashCode(); }
    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
        public Mutable(ItemEnchantments from) { enchantments.putAll(from.enchantments); }
        // Keeps the higher of the present and the given level, at most 255.
        public void upgrade(Holder<Enchantment> enchantment, int level) {
            int old = new ItemEnchantments(enchantments).getLevel(enchantment);
            enchantments.keySet().removeIf(h -> same(h, enchantment));
            if (Math.max(level, old) > 0) enchantments.put(enchantment, Math.min(Math.max(level, old), 255));
        }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(enchantments); }
    }
}
