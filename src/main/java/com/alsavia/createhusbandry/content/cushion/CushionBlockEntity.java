package com.alsavia.createhusbandry.content.cushion;

import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The colour of a placed cushion, saved and sent to clients for the block tint. */
public class CushionBlockEntity extends BlockEntity {

    /** The colour of an undyed cushion: white leaves the texture as it is. */
    public static final int UNDYED = 0xFFFFFF;

    private int colour = UNDYED;

    public CushionBlockEntity(BlockPos pos, BlockState state) {
        super(HusbandryBlockEntities.CUSHION.get(), pos, state);
    }

    public int colour() {
        return colour;
    }

    /** Kept exactly as the item had it, so a broken cushion drops a stack equal to the placed one. */
    public void setColour(int rgb) {
        colour = rgb;
        setChanged();
        if (level != null && !level.isClientSide)
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Colour", colour);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        colour = tag.contains("Colour") ? tag.getInt("Colour") : UNDYED;
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
