// Stand-in for Ponder's Selection: a described set of schematic positions.
package net.createmod.ponder.api.scene;
import java.util.function.*;
import net.minecraft.core.*;
public record Selection(String description, Predicate<BlockPos> test) {
    public boolean contains(BlockPos pos) { return test.test(pos); }
    @Override public String toString() { return description; }
}
