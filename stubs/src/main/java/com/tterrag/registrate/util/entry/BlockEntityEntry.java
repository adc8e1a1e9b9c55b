// Stand-in for Registrate's BlockEntityEntry: a registered block entity type.
package com.tterrag.registrate.util.entry;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
public class BlockEntityEntry<T extends BlockEntity> extends RegistryEntry<BlockEntityType<?>, BlockEntityType<T>> {
    /**
     * Lacks Registrate's helpers for creating or finding the block entity.
     */
    public BlockEntityEntry(ResourceLocation id, Supplier<? extends BlockEntityType<T>> factory) { super(Registries.BLOCK_ENTITY_TYPE, id, factory); }
}
