// Stand-in for Minecraft's ItemAttributeModifiers: an item's attribute modifiers.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers, boolean showInTooltip) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of(), true);
    /**
     * Reads only the object form; Minecraft's codec also accepts a bare list of entries.
     */
    public static final Codec<ItemAttributeModifiers> CODEC = RecordCodecBuilder.create(i -> i.group(
            Entry.CODEC.listOf().fieldOf("modifiers").forGetter(ItemAttributeModifiers::modifiers),
            Codec.BOOL.optionalFieldOf("show_in_tooltip", true).forGetter(ItemAttributeModifiers::showInTooltip)).apply(i, ItemAttributeModifiers::new));
    public static Builder builder() { return new Builder(); }
    public record Entry(Attribute attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        /**
         * Writes the attribute by description id and the slot by constant name; Minecraft writes
         * the registry id and the lowercase serialized name.
         */
        public static final Codec<Entry> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.STRING.xmap(Attributes::byName, Attribute::getDescriptionId).fieldOf("type").forGetter(Entry::attribute),
                AttributeModifier.MAP_CODEC.forGetter(Entry::modifier),
                Codec.STRING.xmap(EquipmentSlotGroup::valueOf, EquipmentSlotGroup::name).fieldOf("slot").forGetter(Entry::slot)).apply(i, Entry::new));
    }
    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();
        public Builder add(Attribute attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { entries.add(new Entry(attribute, modifier, slot)); return this; }
        public ItemAttributeModifiers build() { return new ItemAttributeModifiers(List.copyOf(entries), true); }
    }
}
