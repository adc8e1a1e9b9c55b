// Stand-in for Minecraft's LootItemConditions: the condition types by id (the two the data uses: any_of and NeoForge's loot_table_id).
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemConditions {
    // The host has no loot condition registry, so types are kept by id here; other hosts' types register through register().
    private static final Map<ResourceLocation, LootItemConditionType> TYPES = new LinkedHashMap<>();
    /**
     * Ids other than the two registered here or through register() decode to an error, while
     * Minecraft's registry also holds the vanilla condition types such as random_chance.
     */
    static final Codec<LootItemConditionType> TYPE_CODEC = ResourceLocation.CODEC.flatXmap(
        id -> Optional.ofNullable(TYPES.get(id)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown loot condition type " + id)),
        type -> TYPES.entrySet().stream().filter(e -> e.getValue() == type).findFirst().map(e -> DataResult.success(e.getKey())).orElseGet(() -> DataResult.error(() -> "Unregistered loot condition type")));
    private static final Codec<LootItemCondition> LAZY = Codec.lazyInitialized(() -> LootItemCondition.DIRECT_CODEC);
    public static final LootItemConditionType ANY_OF = register("minecraft:any_of", RecordCodecBuilder.<AnyOf>mapCodec(i -> i.group(LAZY.listOf().fieldOf("terms").forGetter(AnyOf::terms)).apply(i, AnyOf::new)));
    public static final LootItemConditionType LOOT_TABLE_ID = register("neoforge:loot_table_id", RecordCodecBuilder.<LootTableId>mapCodec(i -> i.group(ResourceLocation.CODEC.fieldOf("loot_table_id").forGetter(LootTableId::id)).apply(i, LootTableId::new)));
    public static LootItemConditionType register(String id, MapCodec<? extends LootItemCondition> codec) {
        LootItemConditionType type = new LootItemConditionType(codec);
        TYPES.put(ResourceLocation.parse(id), type);
        return type;
    }
    public record AnyOf(List<LootItemCondition> terms) implements LootItemCondition {
        public LootItemConditionType getType() { return ANY_OF; }
        public boolean test(LootContext c) { return terms.stream().anyMatch(t -> t.test(c)); }
    }
    public record LootTableId(ResourceLocation id) implements LootItemCondition {
        public LootItemConditionType getType() { return LOOT_TABLE_ID; }
        public boolean test(LootContext c) { return c.getQueriedLootTableId().equals(id); }
    }
}
