// Stand-in for Minecraft's ItemStack: an item, a count and patched data components, saved to NBT.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.UnaryOperator;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ItemLike;

public final class ItemStack implements DataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack(null, 0, new PatchedDataComponentMap(DataComponentMap.EMPTY));
    @Nullable private final Item item;
    private int count;
    private final PatchedDataComponentMap components;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item == null ? null : item.asItem(), count, new PatchedDataComponentMap(item == null ? DataComponentMap.EMPTY : item.asItem().components())); }
    private ItemStack(Item item, int count, PatchedDataComponentMap components) { this.item = item; this.count = count; this.components = components; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && TagLoader.contains(tag, BuiltInRegistries.ITEM.getKey(item)); }
    public boolean is(Holder<Item> holder) { return getItem() == holder.value(); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void grow(int amount) { setCount(count + amount); }
    public void shrink(int amount) { grow(-amount); }
    public void consume(int amount, @Nullable LivingEntity entity) { if (entity == null || !entity.hasInfiniteMaterials()) shrink(amount); }
    public ItemStack split(int amount) { int n = Math.min(amount, getCount()); ItemStack out = copyWithCount(n); shrink(n); return out; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy()); }
    public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; ItemStack c = copy(); c.setCount(n); return c; }
    public ItemStack copyAndClear() { ItemStack c = copy(); setCount(0); return c; }
    public int getMaxStackSize() { return isEmpty() ? 64 : item.getMaxStackSize(this); }
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public DataComponentMap getComponents() { return components; }
    @Nullable public <T> T get(DataComponentType<? extends T> type) { return components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v == null ? fallback : v; }
    public boolean has(DataComponentType<?> type) { return components.has(type); }
    @Nullable public <T> T set(DataComponentType<? super T> type, @Nullable T value) { return components.set(type, value); }
    @Nullable public <T> T remove(DataComponentType<? extends T> type) { return components.remove(type); }
    @Nullable public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> op) { return set(type, op.apply(getOrDefault(type, fallback))); }
    /**
     * Clamps only at zero, where Minecraft also caps the value at the maximum damage.
     */
    public int getDamageValue() { return Math.max(0, getOrDefault(DataComponents.DAMAGE, 0)); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }
    public void enchant(Holder<Enchantment> enchantment, int level) { ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(getEnchantments()); m.upgrade(enchantment, level); set(DataComponents.ENCHANTMENTS, m.toImmutable()); }
    public Component getHoverName() { Component name = get(DataComponents.CUSTOM_NAME); return name != null ? name : getItem().getName(this); }
    /**
     * Gives only the name and the item's own lines, unlike Minecraft, which adds enchantments,
     * attribute modifiers and other standard lines.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) { List<Component> lines = new ArrayList<>(List.of(getHoverName())); getItem().appendHoverText(this, context, lines, flag); return lines; }
    /**
     * Passes straight to the item, without Minecraft's adventure-mode check or item-used
     * statistic.
     */
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) { return getItem().interactLivingEntity(this, player, target, hand); }
    private Map<DataComponentType<?>, Object> values() { Map<DataComponentType<?>, Object> map = new HashMap<>(); for (DataComponentType<?> t : components.keySet()) map.put(t, components.get(t)); return map; }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.values().equals(b.values())); }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    public Tag save(@Nullable HolderLookup.Provider registries) { return save(registries, new CompoundTag()); }
    public Tag save(@Nullable HolderLookup.Provider registries, Tag prefix) {
        CompoundTag tag = (CompoundTag) prefix, saved = new CompoundTag();
        // An empty stack returns the tag unchanged, unlike Minecraft, which throws when asked to
        // encode an empty stack.
        if (isEmpty()) return tag;
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        for (DataComponentType<?> type : components.keySet()) {
            Object value = components.get(type);
            ResourceLocation key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
            // Writes only components whose value differs from the item's default, so a removed
            // default is not saved, unlike Minecraft, which writes removals as keys starting with
            // an exclamation mark.
            if (!Objects.equals(value, item.components().get(type)) && key != null && type.codec() != null) encode(type, value).ifPresent(t -> saved.put(key.toString(), t));
        }
        if (!saved.isEmpty()) tag.put("components", saved);
        return tag;
    }
    @SuppressWarnings("unchecked")
    private static <T> Optional<Tag> encode(DataComponentType<T> type, Object value) { return type.codec().encodeStart(NbtOps.INSTANCE, (T) value).result(); }
    private static <T> void decode(ItemStack stack, DataComponentType<T> type, Tag tag) { type.codec().parse(NbtOps.INSTANCE, tag).result().ifPresent(v -> stack.set(type, v)); }
    public static Optional<ItemStack> parse(@Nullable HolderLookup.Provider registries, Tag tag) {
        if (!(tag instanceof CompoundTag c) || !c.contains("id")) return Optional.empty();
        if (registries != null) ItemEnchantments.registryLookup = registries;
        Item item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.tryParse(c.getString("id"))).orElse(null);
        if (item == null) return Optional.empty();
        // The count is taken as written, without the 1 to 99 range Minecraft's codec enforces.
        ItemStack stack = new ItemStack(item, c.contains("count") ? c.getInt("count") : 1);
        CompoundTag saved = c.getCompound("components");
        for (String key : saved.getAllKeys()) {
            ResourceLocation id = ResourceLocation.tryParse(key);
            DataComponentType<?> type = id == null ? null : BuiltInRegistries.DATA_COMPONENT_TYPE.get(id);
            if (type != null && type.codec() != null) decode(stack, type, saved.get(key));
        }
        return Optional.of(stack);
    }
    public static ItemStack parseOptional(@Nullable HolderLookup.Provider registries, CompoundTag tag) { return tag == null || tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY); }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
