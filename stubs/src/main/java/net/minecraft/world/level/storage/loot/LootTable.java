// Stand-in for Minecraft's LootTable: vanilla tables are not rebuilt, so a roll yields nothing of its own and then the global loot modifiers apply.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.CommonHooks;

public class LootTable {
    static final ResourceLocation EMPTY_ID = ResourceLocation.withDefaultNamespace("empty");
    public static final LootTable EMPTY = new LootTable(null);
    @Nullable private final ResourceLocation lootTableId;
    public LootTable(@Nullable ResourceLocation id) { this.lootTableId = id; }
    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        return this == EMPTY ? loot : CommonHooks.modifyLoot(lootTableId == null ? EMPTY_ID : lootTableId, loot, new LootContext(params, lootTableId));
    }
}
