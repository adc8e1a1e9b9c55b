// Stand-in for Registrate's BlockEntityBuilder: a block entity type for the given valid blocks.
package com.tterrag.registrate.builders;
import com.tterrag.registrate.*;
import com.tterrag.registrate.util.entry.*;
import com.tterrag.registrate.util.nullness.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntityBuilder<T extends BlockEntity, P> extends AbstractBuilder<BlockEntityType<?>, BlockEntityType<T>, P, BlockEntityBuilder<T, P>, BlockEntityEntry<T>> {
    // The type parameter is a wildcard so that implicitly typed lambdas still let T be inferred from what they return.
    @FunctionalInterface public interface BlockEntityFactory<T extends BlockEntity> { T create(BlockEntityType<?> type, BlockPos pos, BlockState state); }
    private final List<NonNullSupplier<? extends Block>> blocks = new ArrayList<>();
    private BlockEntityType<T> type;
    public BlockEntityBuilder(AbstractRegistrate<?> owner, P parent, String name, BlockEntityFactory<T> factory) {
        super(owner, parent, name);
        entry = new BlockEntityEntry<>(owner.id(name), () -> {
            Set<Block> valid = new LinkedHashSet<>();
            for (var block : blocks) valid.add(block instanceof RegistryEntry<?, ?> e ? (Block) e.resolve() : block.get());
            return type = new BlockEntityType<T>((pos, state) -> factory.create(type, pos, state), valid);
        });
    }
    @SafeVarargs public final BlockEntityBuilder<T, P> validBlocks(NonNullSupplier<? extends Block>... blocks) { this.blocks.addAll(List.of(blocks)); return this; }
}
