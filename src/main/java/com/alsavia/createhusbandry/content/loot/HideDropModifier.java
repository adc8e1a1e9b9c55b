package com.alsavia.createhusbandry.content.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.alsavia.createhusbandry.registry.HusbandryItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Adds a random amount of raw hide to the loot. It appends to whatever the
 * loot table already produced, so it never changes which items a mob can
 * otherwise drop. Which mobs it applies to is decided by the modifier's
 * conditions.
 */
public class HideDropModifier extends LootModifier {

    /**
     * The codec reads the usual conditions plus a "count" field holding a UniformInt.
     */
    public static final MapCodec<HideDropModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> LootModifier.codecStart(inst)
            .and(UniformInt.CODEC.fieldOf("count").forGetter(modifier -> modifier.count)).apply(inst, HideDropModifier::new));

    private final UniformInt count;

    public HideDropModifier(LootItemCondition[] conditions, UniformInt count) {
        super(conditions);
        this.count = count;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A fresh count is sampled on every application. A sample of zero or less adds nothing, so
        // some drops can yield no hide.
        int amount = count.sample(context.getRandom());
        if (amount > 0) {
            generatedLoot.add(new ItemStack(HusbandryItems.RAW_HIDE.get(), amount));
        }
        // The list passed in is changed in place and returned.
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
