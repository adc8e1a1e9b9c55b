// Stand-in for Minecraft's LootItemConditions: the condition types by id (vanilla's few the data uses, and NeoForge's loot_table_id).
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootItemConditions {
    // The host has no loot condition registry, so types are kept by id here; other hosts' types register through register().
    private static final Map<ResourceLocation, LootItemConditionType> TYPES = new LinkedHashMap<>();
    static final Codec<LootItemConditionType> TYPE_CODEC = ResourceLocation.CODEC.flatXmap(
        id -> Optional.ofNullable(TYPES.get(id)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown loot condition type " + id)),
        type -> TYPES.entrySet().stream().filter(e -> e.getValue() == type).findFirst().map(e -> DataResult.success(e.getKey())).orElseGet(() -> DataResult.error(() -> "Unregistered loot condition type")));
    private static final Codec<LootItemCondition> LAZY = Codec.lazyInitialized(() -> LootItemCondition.DIRECT_CODEC);

    public static final LootItemConditionType INVERTED = register("minecraft:inverted", RecordCodecBuilder.<Inverted>mapCodec(i -> i.group(LAZY.fieldOf("term").forGetter(Inverted::term)).apply(i, Inverted::new)));
    public static final LootItemConditionType ANY_OF = register("minecraft:any_of", RecordCodecBuilder.<AnyOf>mapCodec(i -> i.group(LAZY.listOf().fieldOf("terms").forGetter(AnyOf::terms)).apply(i, AnyOf::new)));
    public static final LootItemConditionType ALL_OF = register("minecraft:all_of", RecordCodecBuilder.<AllOf>mapCodec(i -> i.group(LAZY.listOf().fieldOf("terms").forGetter(AllOf::terms)).apply(i, AllOf::new)));
    public static final LootItemConditionType RANDOM_CHANCE = register("minecraft:random_chance", RecordCodecBuilder.<RandomChance>mapCodec(i -> i.group(Codec.FLOAT.fieldOf("chance").forGetter(RandomChance::chance)).apply(i, RandomChance::new)));
    public static final LootItemConditionType ENTITY_PROPERTIES = register("minecraft:entity_properties", RecordCodecBuilder.<EntityProperties>mapCodec(i -> i.group(
        Codec.STRING.optionalFieldOf("entity", "this").forGetter(EntityProperties::entity),
        RecordCodecBuilder.<EntityTypeTest>create(j -> j.group(Codec.STRING.optionalFieldOf("type", "").forGetter(EntityTypeTest::type)).apply(j, EntityTypeTest::new)).fieldOf("predicate").forGetter(EntityProperties::predicate)
    ).apply(i, EntityProperties::new)));
    public static final LootItemConditionType LOOT_TABLE_ID = register("neoforge:loot_table_id", RecordCodecBuilder.<LootTableId>mapCodec(i -> i.group(ResourceLocation.CODEC.fieldOf("loot_table_id").forGetter(LootTableId::id)).apply(i, LootTableId::new)));

    public static LootItemConditionType register(String id, MapCodec<? extends LootItemCondition> codec) {
        LootItemConditionType type = new LootItemConditionType(codec);
        TYPES.put(ResourceLocation.parse(id), type);
        return type;
    }

    public record Inverted(LootItemCondition term) implements LootItemCondition {
        public LootItemConditionType getType() { return INVERTED; }
        public boolean test(LootContext c) { return !term.test(c); }
    }
    public record AnyOf(List<LootItemCondition> terms) implements LootItemCondition {
        public LootItemConditionType getType() { return ANY_OF; }
        public boolean test(LootContext c) { return terms.stream().anyMatch(t -> t.test(c)); }
    }
    public record AllOf(List<LootItemCondition> terms) implements LootItemCondition {
        public LootItemConditionType getType() { return ALL_OF; }
        public boolean test(LootContext c) { return terms.stream().allMatch(t -> t.test(c)); }
    }
    public record RandomChance(float chance) implements LootItemCondition {
        public LootItemConditionType getType() { return RANDOM_CHANCE; }
        public boolean test(LootContext c) { return c.getRandom().nextFloat() < chance; }
    }
    // Only the entity's type is matched (an id or a #tag); the rest of vanilla's entity predicate is not rebuilt.
    public record EntityTypeTest(String type) {}
    public record EntityProperties(String entity, EntityTypeTest predicate) implements LootItemCondition {
        public LootItemConditionType getType() { return ENTITY_PROPERTIES; }
        public boolean test(LootContext c) {
            LootContextParam<? extends Entity> p = switch (entity) {
                case "attacker" -> LootContextParams.ATTACKING_ENTITY;
                case "direct_attacker" -> LootContextParams.DIRECT_ATTACKING_ENTITY;
                case "attacking_player" -> LootContextParams.LAST_DAMAGE_PLAYER;
                default -> LootContextParams.THIS_ENTITY;
            };
            Entity e = c.getParamOrNull(p);
            if (e == null) return false;
            String t = predicate.type();
            if (t.isEmpty()) return true;
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(e.getType());
            return t.startsWith("#") ? TagLoader.contains(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse(t.substring(1))), id) : ResourceLocation.parse(t).equals(id);
        }
    }
    public record LootTableId(ResourceLocation id) implements LootItemCondition {
        public LootItemConditionType getType() { return LOOT_TABLE_ID; }
        public boolean test(LootContext c) { return c.getQueriedLootTableId().equals(id); }
    }
}
