// Stand-in for Minecraft's EntityType: a registered entity kind with factory and size; loads entities from NBT.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

public class EntityType<T extends Entity> {
    public static final EntityType<Chicken> CHICKEN = creature("chicken", Chicken::new, 0.4f, 0.7f);
    public static final EntityType<Cow> COW = creature("cow", Cow::new, 0.9f, 1.4f);
    public static final EntityType<Donkey> DONKEY = creature("donkey", Donkey::new, 1.4f, 1.5f);
    public static final EntityType<Goat> GOAT = creature("goat", Goat::new, 0.9f, 1.3f);
    public static final EntityType<Horse> HORSE = creature("horse", Horse::new, 1.4f, 1.6f);
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25f, 0.25f));
    public static final EntityType<Llama> LLAMA = creature("llama", Llama::new, 0.9f, 1.87f);
    public static final EntityType<MushroomCow> MOOSHROOM = creature("mooshroom", MushroomCow::new, 0.9f, 1.4f);
    public static final EntityType<Mule> MULE = creature("mule", Mule::new, 1.4f, 1.6f);
    public static final EntityType<Pig> PIG = creature("pig", Pig::new, 0.9f, 0.9f);
    public static final EntityType<Rabbit> RABBIT = creature("rabbit", Rabbit::new, 0.4f, 0.5f);
    public static final EntityType<Sheep> SHEEP = creature("sheep", Sheep::new, 0.9f, 1.3f);
    public static final EntityType<TraderLlama> TRADER_LLAMA = creature("trader_llama", TraderLlama::new, 0.9f, 1.87f);
    public static final EntityType<Wolf> WOLF = creature("wolf", Wolf::new, 0.6f, 0.85f);
    // Players are made by the server, never from NBT, so their factory makes nothing and they are not saved.
    public static final EntityType<Player> PLAYER = register("player", new Builder<Player>((t, l) -> null, false).sized(0.6f, 1.8f).eyeHeight(1.62f));
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final boolean serialize;
    public EntityType(EntityFactory<T> factory, boolean serialize, EntityDimensions dimensions) { this.factory = factory; this.serialize = serialize; this.dimensions = dimensions; }
    private static <T extends Entity> EntityType<T> creature(String name, EntityFactory<T> factory, float width, float height) { return register(name, Builder.of(factory, MobCategory.CREATURE).sized(width, height)); }
    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) { return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), builder.build(name)); }
    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    @Nullable public T create(Level level) { return factory.create(this, level); }
    /**
     * The spawn reason is ignored, and mobs get no finalizeSpawn call as they do in vanilla.
     */
    @Nullable public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = create(level);
        if (entity == null) return null;
        entity.moveTo(pos, level.random.nextFloat() * 360f, 0f);
        level.addFreshEntity(entity);
        return entity;
    }
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        return Optional.ofNullable(ResourceLocation.tryParse(tag.getString("id"))).flatMap(BuiltInRegistries.ENTITY_TYPE::getOptional)
                .map(type -> type.create(level)).map(entity -> { entity.load(tag); return entity; });
    }
    @Nullable public static Entity loadEntityRecursive(CompoundTag tag, Level level, Function<Entity, Entity> onLoaded) {
        Entity entity = create(tag, level).map(onLoaded).orElse(null);
        if (entity == null) return null;
        ListTag passengers = tag.getList("Passengers", Tag.TAG_COMPOUND);
        for (int i = 0; i < passengers.size(); i++) {
            Entity passenger = loadEntityRecursive(passengers.getCompound(i), level, onLoaded);
            if (passenger != null) passenger.startRiding(entity, true);
        }
        return entity;
    }
    public EntityDimensions getDimensions() { return dimensions; }
    public boolean canSerialize() { return serialize; }
    public Component getDescription() { ResourceLocation id = getKey(this); return Component.translatable(id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath()); }
    public ResourceKey<LootTable> getDefaultLootTable() { ResourceLocation id = getKey(this); return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entities/" + id.getPath())); }
    @Override public String toString() { return String.valueOf(getKey(this)); }
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { @Nullable T create(EntityType<T> type, Level level); }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final boolean serialize;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6f, 1.8f);
        private Builder(EntityFactory<T> factory, boolean serialize) { this.factory = factory; this.serialize = serialize; }
        /**
         * The category is ignored, where vanilla keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, true); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
        public Builder<T> eyeHeight(float eye) { dimensions = new EntityDimensions(dimensions.width(), dimensions.height(), eye); return this; }
        // Summoning and network tracking are not modelled, so these settings only keep the builder chain.
        public Builder<T> noSummon() { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, serialize, dimensions); }
    }
}
