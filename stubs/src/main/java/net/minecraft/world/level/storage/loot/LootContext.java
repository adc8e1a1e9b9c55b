// Stand-in for Minecraft's LootContext: one loot roll's parameters, random source and (as NeoForge adds) the table being rolled.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private ResourceLocation queriedLootTableId;
    LootContext(LootParams params, RandomSource random, @Nullable ResourceLocation tableId) { this.params = params; this.random = random; this.queriedLootTableId = tableId; }
    public RandomSource getRandom() { return random; }
    public ServerLevel getLevel() { return params.getLevel(); }
    public float getLuck() { return params.getLuck(); }
    public boolean hasParam(LootContextParam<?> p) { return params.hasParam(p); }
    @Nullable public <T> T getParamOrNull(LootContextParam<T> p) { return params.getParamOrNull(p); }
    public <T> T getParam(LootContextParam<T> p) { return params.getParameter(p); }
    public void setQueriedLootTableId(ResourceLocation id) { if (queriedLootTableId == null) queriedLootTableId = id; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId == null ? LootTable.EMPTY_ID : queriedLootTableId; }
    public static class Builder {
        private final LootParams params;
        @Nullable private RandomSource random;
        public Builder(LootParams params) { this.params = params; }
        public Builder withOptionalRandomSeed(long seed) { if (seed != 0L) random = RandomSource.create(seed); return this; }
        public ServerLevel getLevel() { return params.getLevel(); }
        public LootContext create(java.util.Optional<ResourceLocation> tableId) {
            return new LootContext(params, random != null ? random : params.getLevel().getRandom(), tableId.orElse(null));
        }
    }
}
