// Stand-in for Minecraft's ItemEnchantments: enchantment holders and their levels on a stack.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of(), true);
    // Saved by enchantment id. Reading back needs the enchantment registry, which a codec is not handed, so the
    // last provider ItemStack.parse was given resolves the ids; unknown ids are dropped.
    public static HolderLookup.Provider registryLookup;
    public static final Codec<ItemEnchantments> CODEC = Codec.unboundedMap(ResourceLocation.CODEC, Codec.INT).xmap(ItemEnchantments::fromIds, ItemEnchantments::toIds);
    private final Map<Holder<Enchantment>, Integer> enchantments;
    private final boolean showInTooltip;

    ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments, boolean showInTooltip) {
        this.enchantments = Collections.unmodifiableMap(new LinkedHashMap<>(enchantments));
        this.showInTooltip = showInTooltip;
    }

    public int getLevel(Holder<Enchantment> enchantment) {
        for (Map.Entry<Holder<Enchantment>, Integer> e : enchantments.entrySet()) if (same(e.getKey(), enchantment)) return e.getValue();
        return 0;
    }
    public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }
    public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() { return enchantments.entrySet(); }
    public int size() { return enchantments.size(); }
    public boolean isEmpty() { return enchantments.isEmpty(); }
    public ItemEnchantments withTooltip(boolean show) { return new ItemEnchantments(enchantments, show); }

    static boolean same(Holder<Enchantment> a, Holder<Enchantment> b) {
        if (a == b) return true;
        var ka = a.unwrapKey();
        return ka.isPresent() ? ka.equals(b.unwrapKey()) : a.value() == b.value();
    }
    private Map<ResourceLocation, Integer> toIds() {
        Map<ResourceLocation, Integer> ids = new LinkedHashMap<>();
        enchantments.forEach((h, l) -> h.unwrapKey().ifPresent(k -> ids.put(k.location(), l)));
        return ids;
    }
    private static ItemEnchantments fromIds(Map<ResourceLocation, Integer> ids) {
        Mutable m = new Mutable(EMPTY);
        if (registryLookup != null) ids.forEach((id, level) -> registryLookup.lookup(Registries.ENCHANTMENT)
                .flatMap(r -> r.get(ResourceKey.create(Registries.ENCHANTMENT, id))).ifPresent(h -> m.set(h, level)));
        return m.toImmutable();
    }
    @Override public boolean equals(Object o) { return o instanceof ItemEnchantments other && toIds().equals(other.toIds()) && enchantments.size() == other.enchantments.size(); }
    @Override public int hashCode() { return toIds().hashCode(); }
    @Override public String toString() { return "ItemEnchantments" + toIds(); }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
        private final boolean showInTooltip;

        public Mutable(ItemEnchantments from) { enchantments.putAll(from.enchantments); showInTooltip = from.showInTooltip; }
        public void set(Holder<Enchantment> enchantment, int level) {
            enchantments.keySet().removeIf(h -> same(h, enchantment));
            if (level > 0) enchantments.put(enchantment, Math.min(level, 255));
        }
        public void upgrade(Holder<Enchantment> enchantment, int level) {
            for (Map.Entry<Holder<Enchantment>, Integer> e : enchantments.entrySet()) if (same(e.getKey(), enchantment)) level = Math.max(level, e.getValue());
            set(enchantment, level);
        }
        public int getLevel(Holder<Enchantment> enchantment) { return new ItemEnchantments(enchantments, true).getLevel(enchantment); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(enchantments, showInTooltip); }
    }
}
