// Stand-in for Create's KineticBlock: a block turning with the RPM set on its block entity.
package com.simibubi.create.content.kinetics.base;
import net.minecraft.world.level.block.*;
public abstract class KineticBlock extends Block implements IRotate {
    public KineticBlock(Properties properties) { super(properties); }
}
