package com.alsavia.createhusbandry.content.crate;

import com.simibubi.create.content.equipment.wrench.IWrenchable;
import com.simibubi.create.foundation.block.IBE;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryDataComponents;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * The placed livestock crate. Its block entity holds the animal and works the funnels beside it;
 * breaking the crate always drops the crate item with the animal still in it.
 */
public class LivestockCrateBlock extends Block implements IBE<LivestockCrateBlockEntity>, IWrenchable {

    public LivestockCrateBlock(Properties properties) {
        super(properties);
    }

    @Override
    public <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        // Funnels are only worked on the server.
        return level.isClientSide ? null
            : (blockLevel, blockPos, blockState, blockEntity)
                -> LivestockCrateBlockEntity.serverTick(blockLevel, blockPos, blockState, (LivestockCrateBlockEntity) blockEntity);
    }

    /** The crate item, carrying the occupant of the broken crate when it had one. */
    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        return List.of(crateOf(params.getOptionalParameter(LootContextParams.BLOCK_ENTITY)));
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Creative breaking drops nothing of its own, so an occupied crate drops itself here, as
        // a shulker box does, rather than lose its animal.
        if (!level.isClientSide && player.hasInfiniteMaterials()
                && level.getBlockEntity(pos) instanceof LivestockCrateBlockEntity crate && crate.occupied())
            popResource(level, pos, crateOf(crate));
        return super.playerWillDestroy(level, pos, state, player);
    }

    private ItemStack crateOf(@Nullable BlockEntity be) {
        ItemStack stack = new ItemStack(this);
        if (be instanceof LivestockCrateBlockEntity crate && crate.occupied())
            stack.set(HusbandryDataComponents.CRATED_ANIMAL.get(), crate.occupant());
        return stack;
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        IBE.onRemove(state, level, pos, newState);
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public Class<LivestockCrateBlockEntity> getBlockEntityClass() {
        return LivestockCrateBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends LivestockCrateBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.LIVESTOCK_CRATE.get();
    }
}
