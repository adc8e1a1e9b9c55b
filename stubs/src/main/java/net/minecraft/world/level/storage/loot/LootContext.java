// Stand-in for Minecraft's LootContext: one loot roll's parameters, random source and (as NeoForge adds) the table being rolled.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;
    @Nullable private ResourceLocation queriedLootTableId;
    LootContext(LootParams params, @Nullable ResourceLocation tableId) { this.params = params; this.queriedLootTableId = tableId; }
    /**
     * Always the level's random; Minecraft uses the roll's own source, seeded when a seed is
     * given.
     */
    public RandomSource getRandom() { return params.getLevel().getRandom(); }
    public ServerLevel getLevel() { return params.getLevel(); }
    @Nullable public <T> T getParamOrNull(LootContextParam<T> p) { return params.getParamOrNull(p); }
    public void setQueriedLootTableId(ResourceLocation id) { if (queriedLootTableId == null) queriedLootTableId = id; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId == null ? LootTable.EMPTY_ID : queriedLootTableId; }
}
