package com.alsavia.createhusbandry.content.crate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * An animal taken out of the world.
 *
 * <p>We store the whole entity NBT rather than a handful of hand-picked fields,
 * so health, age and custom name all come back with it.
 */
public record CratedAnimal(CompoundTag data, Optional<Component> customName) {

    /**
     * The custom name is an optional field, absent when the animal has none.
     */
    public static final Codec<CratedAnimal> CODEC = RecordCodecBuilder.create(i -> i.group(
            CompoundTag.CODEC.fieldOf("data").forGetter(CratedAnimal::data),
            ComponentSerialization.CODEC.optionalFieldOf("custom_name").forGetter(CratedAnimal::customName)
    ).apply(i, CratedAnimal::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, CratedAnimal> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.COMPOUND_TAG,
            CratedAnimal::data,
            ComponentSerialization.STREAM_CODEC.apply(ByteBufCodecs::optional),
            CratedAnimal::customName,
            CratedAnimal::new
    );

    /**
     * The saved tag carries the entity's type id under "id", which type() and load() depend on.
     */
    public static CratedAnimal of(Entity entity) {
        CompoundTag data = new CompoundTag();
        // Saved as a passenger, since save() writes nothing for an animal riding a boat or cart.
        entity.saveAsPassenger(data);
        return new CratedAnimal(data, Optional.ofNullable(entity.getCustomName()));
    }

    /** The entity type named in the stored data, or null if it is unknown. */
    @Nullable
    public EntityType<?> type() {
        // An unparseable id, or one not in the entity registry, yields null.
        ResourceLocation id = ResourceLocation.tryParse(data.getString("id"));
        return id == null ? null : BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
    }

    public Component name() {
        if (customName.isPresent()) {
            return customName.get();
        }
        EntityType<?> type = type();
        // An unknown type with no custom name shows as an empty component.
        return type == null ? Component.empty() : type.getDescription();
    }

    /**
     * Rehydrates the entity. The caller adds it to the level; nothing is added here.
     */
    @Nullable
    public Entity load(Level level) {
        // The identity function leaves each loaded entity, passengers included, as it is. The
        // result is null if the data can't be turned into an entity.
        return EntityType.loadEntityRecursive(data, level, e -> e);
    }
}
