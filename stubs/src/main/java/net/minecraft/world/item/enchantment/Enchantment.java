// Stand-in for Minecraft's Enchantment: a data-driven enchantment.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.network.chat.*;

public record Enchantment(Component description, int maxLevel) {
    /**
     * max_level defaults to 1 here; vanilla's codec requires it.
     */
    public static final Codec<Enchantment> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            ComponentSerialization.CODEC.fieldOf("description").forGetter(Enchantment::description),
            Codec.INT.optionalFieldOf("max_level", 1).forGetter(Enchantment::maxLevel)).apply(i, Enchantment::new));
}
