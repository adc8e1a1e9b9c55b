// Stand-in for NeoForge's Capabilities: the item and fluid handler block capabilities.
package net.neoforged.neoforge.capabilities;
import net.minecraft.core.Direction;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
public final class Capabilities {
    public static final class ItemHandler {
        /**
         * Created without a name, while NeoForge names it neoforge:item_handler.
         */
        public static final BlockCapability<IItemHandler, Direction> BLOCK = BlockCapability.create(null, IItemHandler.class, Direction.class);
    }
    public static final class FluidHandler {
        public static final BlockCapability<IFluidHandler, Direction> BLOCK = BlockCapability.create(null, IFluidHandler.class, Direction.class);
    }
}
