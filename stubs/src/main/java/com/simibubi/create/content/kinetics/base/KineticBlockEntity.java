// Stand-in for Create's KineticBlockEntity: holds the RPM set by setSpeed (no network) and records each sendData.
package com.simibubi.create.content.kinetics.base;
import com.simibubi.create.api.equipment.goggles.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
// The stand-in keeps no stress network; its one goggle line is the stress this machine draws at its speed.
public class KineticBlockEntity extends BlockEntity implements IHaveGoggleInformation {
    protected float speed;
    // Every packet sendData would have sent, oldest first, so a test can see what clients were told.
    public final List<CompoundTag> sentData = new ArrayList<>();
    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { float previous = this.speed; this.speed = speed; if (previous != speed) onSpeedChanged(previous); }
    public void onSpeedChanged(float previousSpeed) { setChanged(); }
    public void tick() {}
    public void sendData() {
        if (level == null || level.isClientSide) return;
        sentData.add(getUpdateTag(level.registryAccess()));
        level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 22);
    }
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { tag.putFloat("Speed", speed); }
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { speed = tag.getFloat("Speed"); }
    @Override protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { super.saveAdditional(tag, registries); write(tag, registries, false); }
    @Override protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { super.loadAdditional(tag, registries); read(tag, registries, false); }
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider registries) { CompoundTag tag = new CompoundTag(); write(tag, registries, true); return tag; }
    @Override public boolean addToGoggleTooltip(java.util.List<net.minecraft.network.chat.Component> tooltip, boolean isPlayerSneaking) {
        double impact = com.simibubi.create.api.stress.BlockStressValues.getImpact(getBlockState().getBlock()) * Math.abs(speed);
        if (impact == 0) return false;
        tooltip.add(net.minecraft.network.chat.Component.literal("    Stress impact: " + (float) impact + "su"));
        return true;
    }
    @Override public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, true); }
}
