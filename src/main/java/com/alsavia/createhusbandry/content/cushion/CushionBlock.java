/*
 * A low cushion block that a player can sit on. On placement it copies the item's dyed colour into
 * its CushionBlockEntity, and when broken it reads that colour back to build the dropped stack, so
 * the block entity's colour is the state that placement and drops share. Using it with an empty
 * hand spawns a seat entity on the pad's top and mounts the player there. Removing the block also
 * clears its block entity through Create's IBE helper.
 */
package com.alsavia.createhusbandry.content.cushion;

import com.simibubi.create.content.equipment.wrench.IWrenchable;
import com.simibubi.create.foundation.block.IBE;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A placed cushion: a low pad a player can sit on. Its colour lives in its
 * {@link CushionBlockEntity}, taken from the placed item and given back when it is broken.
 */
public class CushionBlock extends Block implements IBE<CushionBlockEntity>, IWrenchable {

    /** Five pixels tall; the seat sits on its top. */
    private static final double HEIGHT = 5;
    /**
     * Block.box takes pixels: 1 to 15 on x and z leaves a one-pixel margin on each side, and
     * HEIGHT gives a pad 5/16 of a block tall.
     */
    private static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, HEIGHT, 15);

    public CushionBlock(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Every state gets the same pad shape, whatever the cushion's colour.
        return SHAPE;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Vanilla placement runs first, and then the colour is applied to the block entity at pos.
        super.setPlacedBy(level, pos, state, placer, stack);
        DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
        // An item without DYED_COLOR leaves the block entity at its default UNDYED, and the
        // instanceof check also covers a missing block entity.
        if (dyed != null && level.getBlockEntity(pos) instanceof CushionBlockEntity cushion)
            cushion.setColour(dyed.rgb());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // One sitter per cushion, and a rider stays on whatever it rides.
        if (player.isPassenger() || !level.getEntitiesOfClass(CushionSeatEntity.class, new AABB(pos)).isEmpty())
            return InteractionResult.PASS;
        // The client only reports success; the seat is spawned and ridden on the server alone.
        if (level.isClientSide)
            return InteractionResult.SUCCESS;
        CushionSeatEntity seat = HusbandryEntities.CUSHION_SEAT.get().create(level);
        // If the entity type returns no instance, the use does nothing.
        if (seat == null)
            return InteractionResult.PASS;
        // The seat stays inside the cushion's block, where it looks for the cushion each tick.
        seat.moveTo(pos.getX() + 0.5, pos.getY() + HEIGHT / 16, pos.getZ() + 0.5, 0f, 0f);
        // The seat sits at pos.y + 5/16 = 0.3125, the pad's top face, and it is added to the level
        // before the player mounts it.
        level.addFreshEntity(seat);
        player.startRiding(seat);
        return InteractionResult.CONSUME;
    }

    /** A cushion of the placed one's colour; an undyed cushion stays undyed. */
    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // Starts as a plain cushion; colour is added only when the block entity gives one.
        ItemStack stack = new ItemStack(this);
        // The block entity parameter is optional in the loot context, so its absence yields an
        // undyed stack; the false flag keeps the colour out of the tooltip.
        if (params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof CushionBlockEntity cushion
                && cushion.colour() != CushionBlockEntity.UNDYED)
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(cushion.colour(), false));
        return List.of(stack);
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Create's helper removes the block entity when the block is replaced by another one.
        IBE.onRemove(state, level, pos, newState);
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public Class<CushionBlockEntity> getBlockEntityClass() {
        return CushionBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends CushionBlockEntity> getBlockEntityType() {
        return HusbandryBlockEntities.CUSHION.get();
    }
}
