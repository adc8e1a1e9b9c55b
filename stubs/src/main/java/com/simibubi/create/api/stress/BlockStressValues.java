// Stand-in for Create's BlockStressValues: each kinetic block's stress impact per RPM.
package com.simibubi.create.api.stress;
import com.simibubi.create.api.registry.*;
import java.util.function.*;
import net.minecraft.world.level.block.*;
public class BlockStressValues {
    public static final SimpleRegistry<Block, DoubleSupplier> IMPACTS = SimpleRegistry.create();
    public static double getImpact(Block block) { DoubleSupplier impact = IMPACTS.get(block); return impact == null ? 0 : impact.getAsDouble(); }
}
