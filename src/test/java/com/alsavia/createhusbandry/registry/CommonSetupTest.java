/*
 * Checks that, once a TestWorld exists, the churn has a stress impact of 8.0 and the churn and
 * fertiliser show the expected tooltips; the helper builds each stack's base lines, runs the
 * item's registered tooltip modifier over them and compares the result as plain strings, in order.
 */
package com.alsavia.createhusbandry.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alsavia.createhusbandry.TestWorld;
import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.foundation.item.TooltipModifier;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class CommonSetupTest {

    @Test
    void commonSetupRegistersStressImpactsAndDescriptions() {
        // Kept only for its constructor's effects; every assertion below reads static registries,
        // so this must come first.
        new TestWorld();
        assertEquals(8.0, BlockStressValues.getImpact(HusbandryBlocks.CHURN.get()));
        assertEquals(List.of("Churn", "Makes butter from piped milk, or from a cow beside it.", "When rotated",
                "Drive it from above or below."), tooltip(new ItemStack(HusbandryBlocks.CHURN.get())));
        assertEquals(List.of("Fertiliser", "Made from composted manure."), tooltip(new ItemStack(HusbandryItems.FERTILISER.get())));
    }

    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
        TooltipModifier.REGISTRY.get(stack.getItem()).modify(stack, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
