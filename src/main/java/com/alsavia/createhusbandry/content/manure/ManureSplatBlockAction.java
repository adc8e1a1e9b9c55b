/*
 * Reacts to a manure projectile striking a block: on the server it adds one layer through
 * ManureBlock.deposit, and plays the pile's place sound only if a layer was really added.
 */
package com.alsavia.createhusbandry.content.manure;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.equipment.potatoCannon.PotatoProjectileBlockHitAction;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryPotatoCannon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Potato cannon hit action for manure striking a block: deposits a layer of
 * manure on the hit pile, or against the face that was hit.
 */
public record ManureSplatBlockAction() implements PotatoProjectileBlockHitAction {

    public static final MapCodec<ManureSplatBlockAction> CODEC = MapCodec.unit(new ManureSplatBlockAction());

    @Override
    public boolean execute(LevelAccessor level, ItemStack projectile, BlockHitResult ray) {
        if (!(level instanceof ServerLevel server))
            return false;

        BlockState manure = HusbandryBlocks.MANURE.getDefaultState();
        BlockPos hit = ray.getBlockPos();
        // A manure pile that is hit grows in place; any other block gets the layer in the cell
        // beside the face hit, so the top face of a block at y 64 targets y 65.
        BlockPos target = server.getBlockState(hit).is(manure.getBlock()) ? hit : hit.relative(ray.getDirection());
        // Deposit refuses a full pile, a cell that can't be replaced, or a new pile with no sturdy
        // top face beneath it, and then no sound plays.
        if (!ManureBlock.deposit(server, target, manure))
            return false;

        SoundType sound = manure.getSoundType();
        server.playSound(null, target, sound.getPlaceSound(), SoundSource.BLOCKS, sound.getVolume(), sound.getPitch());
        return false;
    }

    @Override
    public MapCodec<? extends PotatoProjectileBlockHitAction> codec() {
        return HusbandryPotatoCannon.MANURE_SPLAT_BLOCK.get();
    }
}
