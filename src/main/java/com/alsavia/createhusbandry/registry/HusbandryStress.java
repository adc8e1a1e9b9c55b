/*
 * Assigns Create stress impacts to the rotation-driven machines, and Create multiplies each impact
 * by shaft speed: the churn's 8.0 at 32 RPM draws 256 stress units.
 */
package com.alsavia.createhusbandry.registry;

import com.simibubi.create.api.stress.BlockStressValues;

public class HusbandryStress {

    /**
     * Calls get() on each block entry, so this must run after block registration has completed.
     */
    public static void register() {
        BlockStressValues.IMPACTS.register(HusbandryBlocks.MILKING_STALL.get(), () -> 4.0);
        BlockStressValues.IMPACTS.register(HusbandryBlocks.CHURN.get(), () -> 8.0);
        BlockStressValues.IMPACTS.register(HusbandryBlocks.SHEARING_STATION.get(), () -> 4.0);
        BlockStressValues.IMPACTS.register(HusbandryBlocks.SPINNING_WHEEL.get(), () -> 6.0);
        BlockStressValues.IMPACTS.register(HusbandryBlocks.BREEDING_PEN.get(), () -> 4.0);
        BlockStressValues.IMPACTS.register(HusbandryBlocks.BUTCHERING_TABLE.get(), () -> 8.0);
        BlockStressValues.IMPACTS.register(HusbandryBlocks.SPRINKLER.get(), () -> 2.0);
        BlockStressValues.IMPACTS.register(HusbandryBlocks.BAITING_POST.get(), () -> 2.0);
    }
}
