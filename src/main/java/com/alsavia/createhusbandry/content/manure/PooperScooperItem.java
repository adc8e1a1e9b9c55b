package com.alsavia.createhusbandry.content.manure;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/**
 * The pooper scooper: an iron-grade shovel, and the only tool that gets a manure pile's yield
 * (see {@link ManureBlock#isProperTool}).
 */
public class PooperScooperItem extends ShovelItem {

    /** Also feeds the attack attributes HusbandryItems gives it. */
    public static final Tier TIER = Tiers.IRON;

    public PooperScooperItem(Properties properties) {
        super(TIER, properties);
    }
}
