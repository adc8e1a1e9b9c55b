// Stand-in for Minecraft's LootTable: vanilla tables are not rebuilt, so a roll yields nothing of its own and then the global loot modifiers apply.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.Optional;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.CommonHooks;

public class LootTable {
    static final ResourceLocation EMPTY_ID = ResourceLocation.withDefaultNamespace("empty");
    public static final LootTable EMPTY = new LootTable(null);
    @Nullable private ResourceLocation lootTableId;
    public LootTable(@Nullable ResourceLocation id) { this.lootTableId = id; }
    public static LootTable lootTable(ResourceLocation id) { return new LootTable(id); }
    public void setLootTableId(ResourceLocation id) { if (lootTableId == null) lootTableId = id; }
    public ResourceLocation getLootTableId() { return lootTableId == null ? EMPTY_ID : lootTableId; }
    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) { return getRandomItems(new LootContext.Builder(params).create(Optional.ofNullable(lootTableId))); }
    public ObjectArrayList<ItemStack> getRandomItems(LootParams params, long seed) { return getRandomItems(new LootContext.Builder(params).withOptionalRandomSeed(seed).create(Optional.ofNullable(lootTableId))); }
    public void getRandomItems(LootParams params, Consumer<ItemStack> output) { getRandomItems(params).forEach(output); }
    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        if (this == EMPTY) return loot;
        return CommonHooks.modifyLoot(getLootTableId(), loot, context);
    }
}
