// Stand-in for Registrate's BlockEntityBuilder: a block entity type for the blocks given to validBlocks.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.util.entry.BlockEntityEntry;
import com.tterrag.registrate.util.entry.RegistryEntry;
import com.tterrag.registrate.util.nullness.NonNullSupplier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityBuilder<T extends BlockEntity, P> extends AbstractBuilder<BlockEntityType<?>, BlockEntityType<T>, P, BlockEntityBuilder<T, P>, BlockEntityEntry<T>> {
    // The type parameter is a wildcard so that implicitly typed lambdas still let T be inferred from what they return.
    @FunctionalInterface
    public interface BlockEntityFactory<T extends BlockEntity> {
        T create(BlockEntityType<?> type, BlockPos pos, BlockState state);
    }

    private final BlockEntityFactory<T> factory;
    private final List<NonNullSupplier<? extends Block>> blocks = new ArrayList<>();
    private BlockEntityType<T> type;

    public BlockEntityBuilder(AbstractRegistrate<?> owner, P parent, String name, BlockEntityFactory<T> factory) {
        super(owner, parent, name);
        this.factory = factory;
        entry = new BlockEntityEntry<>(owner.id(name), this::createType);
    }

    private BlockEntityType<T> createType() {
        Set<Block> valid = new LinkedHashSet<>();
        for (NonNullSupplier<? extends Block> block : blocks)
            valid.add(block instanceof RegistryEntry<?, ?> e ? (Block) e.resolve() : block.get());
        type = new BlockEntityType<T>((pos, state) -> factory.create(type, pos, state), valid);
        return type;
    }

    @SafeVarargs
    public final BlockEntityBuilder<T, P> validBlocks(NonNullSupplier<? extends Block>... blocks) {
        this.blocks.addAll(List.of(blocks));
        return this;
    }

    public BlockEntityBuilder<T, P> validBlock(NonNullSupplier<? extends Block> block) {
        blocks.add(block);
        return this;
    }
}
