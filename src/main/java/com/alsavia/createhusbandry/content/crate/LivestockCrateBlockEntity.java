package com.alsavia.createhusbandry.content.crate;

import com.simibubi.create.content.logistics.funnel.AbstractDirectionalFunnelBlock;
import com.simibubi.create.content.logistics.funnel.FunnelBlock;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The contents of one crate.
 *
 * <p>No inventory behaviour at all — items don't pass through us. What does is
 * the animal, and only via an adjacent funnel: an inserting funnel walks a
 * nearby animal in, an extracting one walks the occupant out.
 */
public class LivestockCrateBlockEntity extends BlockEntity {

    /**
     * Null means an empty crate. This field is the only state that is saved.
     */
    @Nullable
    private CratedAnimal occupant;

    /** Decoded once per load, on demand, for the renderer. Never persisted. */
    @Nullable
    private Entity displayed;

    /** Ticks between funnel checks. */
    private static final int GATE_INTERVAL = 10;

    /** How far around the funnel block animals are caught, in blocks. */
    private static final double CATCH_RANGE = 1.5;

    public LivestockCrateBlockEntity(BlockPos pos, BlockState state) {
        super(HusbandryBlockEntities.LIVESTOCK_CRATE.get(), pos, state);
    }

    // ---- Ticking -----------------------------------------------------------

    public static void serverTick(Level level, BlockPos pos, BlockState state, LivestockCrateBlockEntity crate) {
        // Checks funnels on one tick in ten, and only on the server.
        if (level.getGameTime() % GATE_INTERVAL != 0 || !(level instanceof ServerLevel server)) {
            return;
        }

        // Funnels aim at an adjacent block, not the one they're on, so the crate
        // has to go looking for them. A crate with none bolted on is just a lump.
        for (Direction side : Direction.values()) {
            BlockPos funnelPos = pos.relative(side);
            BlockState funnel = level.getBlockState(funnelPos);
            if (!(funnel.getBlock() instanceof FunnelBlock)
                    || !funnel.hasProperty(AbstractDirectionalFunnelBlock.FACING)
                    || !funnel.hasProperty(FunnelBlock.EXTRACTING)) {
                continue;
            }
            // Only the axis is checked. The funnel must point along the line joining it to the
            // crate, so a funnel on this side facing across it is ignored.
            if (funnel.getValue(AbstractDirectionalFunnelBlock.FACING).getAxis() != side.getAxis()) {
                continue;
            }

            boolean extracting = funnel.getValue(FunnelBlock.EXTRACTING);
            // An extracting funnel acts only on a full crate and an inserting one only on an empty
            // crate. A full crate therefore never takes a second animal.
            if (extracting != crate.occupied()) {
                continue;
            }
            if (crate.gate(server, pos, side, extracting)) {
                // Stopping here also means an animal walked in can't be walked straight out again
                // by another funnel in the same pass.
                return; // one animal moves per pass
            }
        }
    }

    /** @return true if an animal moved either way. */
    private boolean gate(ServerLevel level, BlockPos pos, Direction side, boolean extracting) {
        return extracting ? walkOut(level, pos, side) : walkIn(level, pos, side);
    }

    /** A funnel aimed at the crate walked an animal in. */
    private boolean walkIn(ServerLevel level, BlockPos pos, Direction side) {
        BlockPos funnelPos = pos.relative(side);
        // Only animals around the funnel get taken.
        Vec3 throat = Vec3.atCenterOf(funnelPos);
        // The funnel's block grown by 1.5 on every side, a 4 x 4 x 4 box around it.
        AABB near = new AABB(funnelPos).inflate(CATCH_RANGE);

        // Dead animals and tamed pets are never taken.
        List<Animal> nearby = level.getEntitiesOfClass(Animal.class, near,
                a -> a.isAlive() && !(a instanceof TamableAnimal t && t.isTame()));
        if (nearby.isEmpty()) {
            return false;
        }

        // Nothing decides insertion order for us, so take the one standing
        // closest to the funnel.
        Animal caught = nearby.stream()
                .min(Comparator.comparingDouble(a -> a.distanceToSqr(throat)))
                .orElseThrow();

        // The lead is dropped before the snapshot, so the saved data holds no leash.
        caught.dropLeash(true, true);
        // The record is stored before discard(), so the animal is always either in the world or in
        // the crate.
        setOccupant(CratedAnimal.of(caught));
        caught.discard();
        level.playSound(null, pos, SoundEvents.WOODEN_DOOR_CLOSE, SoundSource.BLOCKS, 0.7f, 1.1f);
        return true;
    }

    /** The crate aimed at a funnel walked its animal out. */
    private boolean walkOut(ServerLevel level, BlockPos pos, Direction side) {
        if (occupant == null) {
            return false;
        }
        // A fresh entity is decoded from the stored data, and the occupant is kept until the spawn
        // succeeds.
        Entity animal = occupant.load(level);
        if (animal == null) {
            return false; // couldn't be loaded; keep the record
        }

        // Two blocks out puts the animal past the funnel block rather than inside it.
        BlockPos spawnPos = pos.relative(side, 2);
        animal.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, side.toYRot(), 0f);
        // If the level refuses the entity, the occupant stays in the crate.
        if (!level.addFreshEntity(animal)) {
            return false;
        }
        setOccupant(null);
        level.playSound(null, pos, SoundEvents.WOODEN_DOOR_OPEN, SoundSource.BLOCKS, 0.7f, 1.1f);
        return true;
    }

    // ---- Contents ----------------------------------------------------------

    @Nullable
    public CratedAnimal occupant() {
        return occupant;
    }

    public boolean occupied() {
        return occupant != null;
    }

    /**
     * Clearing displayed makes the renderer decode the new occupant. The block update lets clients
     * receive it through getUpdateTag.
     */
    public void setOccupant(@Nullable CratedAnimal animal) {
        this.occupant = animal;
        this.displayed = null;
        setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /** The renderer's entity, decoded lazily so a farm of empty crates costs nothing. */
    @Nullable
    public Entity displayed() {
        if (occupant == null || level == null) {
            return null;
        }
        if (displayed == null) {
            // Decoding happens once per occupant. If it fails, displayed stays null and the decode
            // is retried on the next call.
            displayed = occupant.load(level);
        }
        return displayed;
    }

    // ---- Persistence -------------------------------------------------------

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (occupant == null) {
            return;
        }
        // An encoding error writes no "Occupant" key, so the crate reloads as empty.
        CratedAnimal.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), occupant)
                .resultOrPartial(e -> {})
                .ifPresent(t -> tag.put("Occupant", t));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Dropped so the renderer rebuilds its entity from the newly loaded data.
        displayed = null;
        if (!tag.contains("Occupant")) {
            occupant = null;
            return;
        }
        // Data that fails to parse also leaves the crate empty.
        occupant = CratedAnimal.CODEC
                .parse(registries.createSerializationContext(NbtOps.INSTANCE), tag.get("Occupant"))
                .resultOrPartial(e -> {})
                .orElse(null);
    }

    // ---- Client sync -------------------------------------------------------

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved data goes to clients so the renderer can show the occupant.
        return saveWithoutMetadata(registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
