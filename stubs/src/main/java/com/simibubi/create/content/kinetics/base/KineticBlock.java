// Stand-in for Create's KineticBlock: a block that turns with the kinetic network (here, the RPM set on its block entity).
package com.simibubi.create.content.kinetics.base;

import net.minecraft.world.level.block.Block;

public abstract class KineticBlock extends Block implements IRotate {
    public KineticBlock(Properties properties) {
        super(properties);
    }
}
