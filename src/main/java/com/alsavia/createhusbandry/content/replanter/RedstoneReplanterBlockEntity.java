/*
 * Runs a crop machine that acts once per call to `trigger`, working on the block its FACING side
 * points at. A mature plant there is harvested, and replaceable space there is planted from the
 * seed slot. A harvest first simulates storing all drops on a copy of the inventory through
 * `fits`, then commits them with `store`, then replants or clears the spot. Drops that place the
 * same crop go to the seed slot before the harvest slots, so a harvest can restock its own seeds.
 * Every inventory change marks the block dirty and, on the server, pushes a block update, so
 * clients see the same contents through the update tag, the menu and the goggle tooltip.
 */
package com.alsavia.createhusbandry.content.replanter;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.alsavia.createhusbandry.content.gui.MachineAccess;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * A single inventory - seeds in slot 0, harvest in 1-3 - worked each time the block is triggered.
 * A mature crop in front is harvested; otherwise replaceable space in front is planted.
 */
public class RedstoneReplanterBlockEntity extends BlockEntity implements IHaveGoggleInformation, MenuProvider {
    /**
     * Slot layout shared with the menu and the probe in `fits`: slot 0 holds seeds and slots 1-3
     * hold the harvest, so SLOT_COUNT is 1 + 3 = 4.
     */
    public static final int SEED_SLOT = 0;
    public static final int FIRST_CROP_SLOT = 1;
    public static final int CROP_SLOTS = 3;
    public static final int SLOT_COUNT = FIRST_CROP_SLOT + CROP_SLOTS;

    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Only the seed slot is restricted, to block items, because replanting places the
            // item's block; harvest slots take anything.
            return slot != SEED_SLOT || stack.getItem() instanceof BlockItem;
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // The block update goes out only on the server; a client-side change just marks the
            // block dirty.
            if (level != null && !level.isClientSide) {
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }
    };

    /** Handler exposed to automation. */
    private final MachineAccess automationAccess = new MachineAccess(inventory, FIRST_CROP_SLOT);

    public RedstoneReplanterBlockEntity(BlockPos pos, BlockState state) {
        super(HusbandryBlockEntities.REDSTONE_REPLANTER.get(), pos, state);
    }

    public ItemStackHandler inventory() {
        return inventory;
    }

    public IItemHandler automationAccess() {
        return automationAccess;
    }

    /** Harvests a mature crop in front, or plants into replaceable space there. Server side only. */
    public void trigger() {
        // Returns at once on the client, where the level is not a ServerLevel.
        if (!(level instanceof ServerLevel server)) return;
        Direction facing = getBlockState().getValue(RedstoneReplanterBlock.FACING);
        BlockPos target = getBlockPos().relative(facing);
        BlockState state = server.getBlockState(target);
        // Maturity is checked before replaceability, so a grown crop is harvested, an unripe one
        // is left alone, and only replaceable space is planted.
        if (isMature(state)) {
            harvest(server, target, state);
        } else if (state.canBeReplaced()) {
            plant(server, target);
        }
    }

    public static boolean isMature(BlockState state) {
        // Crop blocks answer through their own max-age check.
        if (state.getBlock() instanceof CropBlock crop) return crop.isMaxAge(state);
        // Other plants count as mature once their "age" property is at its highest value.
        for (Property<?> property : state.getProperties()) {
            if (property instanceof IntegerProperty age && "age".equals(age.getName())) {
                // Takes the highest value the age property allows; for example, a plant with ages
                // 0-3 counts as mature only at 3. The first integer property named "age" decides,
                // and a block without one is never mature.
                return state.getValue(age) >= age.getPossibleValues().stream().mapToInt(Integer::intValue).max().orElse(0);
            }
        }
        return false;
    }

    /**
     * Only harvests when every drop fits; otherwise the crop is left standing. After storing the
     * drops the crop is replanted from the seed slot, or removed if that isn't possible.
     */
    private void harvest(ServerLevel server, BlockPos target, BlockState state) {
        // Computes the drops from the loot table with no block entity, copied into a mutable list
        // before anything is stored.
        List<ItemStack> drops = new ArrayList<>(Block.getDrops(state, server, target, null));
        Block crop = state.getBlock();
        // Returns before touching the inventory or the world, so a crop whose drops don't fit
        // stays mature and the next trigger tries again.
        if (!fits(drops, crop)) return;
        for (ItemStack drop : drops) store(drop, crop);
        // Replanting runs after the drops are stored, so a seed that just dropped can be replanted
        // even if the seed slot was empty beforehand.
        if (!replantFromSeedSlot(server, target)) {
            server.removeBlock(target, false);
            // The out-of-seeds signal fires only when the slot is empty, not when the seed fails
            // to survive at the spot.
            if (inventory.getStackInSlot(SEED_SLOT).isEmpty()) signalOutOfSeeds(server);
        }
        setChanged();
    }

    /**
     * Places the block of the item in the seed slot if it can survive at the target, using up one.
     */
    private boolean replantFromSeedSlot(ServerLevel server, BlockPos target) {
        ItemStack seed = inventory.getStackInSlot(SEED_SLOT);
        // Fails on an empty slot or a non-block item without changing anything.
        if (!(!seed.isEmpty() && seed.getItem() instanceof BlockItem item)) return false;
        BlockState placed = item.getBlock().defaultBlockState();
        // Nothing is consumed when the block could not stay at the target, for example on
        // unsuitable ground.
        if (!placed.canSurvive(server, target)) return false;
        server.setBlockAndUpdate(target, placed);
        // The block is placed before one seed is taken out, and the extraction triggers the
        // handler's change notification.
        inventory.extractItem(SEED_SLOT, 1, false);
        return true;
    }

    private void plant(ServerLevel server, BlockPos target) {
        // An empty seed slot gives the smoke-and-sound signal; a seed that cannot survive at the
        // target fails silently.
        if (inventory.getStackInSlot(SEED_SLOT).isEmpty()) {
            signalOutOfSeeds(server);
            return;
        }
        if (replantFromSeedSlot(server, target)) setChanged();
    }

    private static boolean isSeedFor(ItemStack stack, Block crop) {
        // Counts a stack as this crop's seed only if it is a block item that places exactly the
        // harvested block.
        return !stack.isEmpty() && stack.getItem() instanceof BlockItem item && item.getBlock() == crop;
    }

    /** Simulates storing the drops on a copy of the inventory, so nothing commits early. */
    private boolean fits(List<ItemStack> drops, Block crop) {
        // Insertions accumulate across all drops, so the drops are tested together; for example,
        // two drops of 8 into one free slot with room for 10 fail here, although each would fit
        // alone.
        ItemStackHandler probe = new ItemStackHandler(SLOT_COUNT);
        // Each stack is copied so that inserting into the probe cannot alter the real inventory.
        for (int i = 0; i < SLOT_COUNT; i++) probe.setStackInSlot(i, inventory.getStackInSlot(i).copy());
        for (ItemStack drop : drops) {
            ItemStack remainder = drop.copy();
            // Seed drops fill the seed slot first, and any overflow continues into the harvest
            // slots.
            if (isSeedFor(remainder, crop)) remainder = probe.insertItem(SEED_SLOT, remainder, false);
            for (int i = 0; i < CROP_SLOTS && !remainder.isEmpty(); i++) {
                remainder = probe.insertItem(FIRST_CROP_SLOT + i, remainder, false);
            }
            if (!remainder.isEmpty()) return false;
        }
        return true;
    }

    private void store(ItemStack stack, Block crop) {
        // Mirrors the routing in `fits` step for step, which is why nothing is left over after
        // `fits` passes; a change to one must be made to the other.
        ItemStack remainder = stack;
        if (isSeedFor(remainder, crop)) remainder = inventory.insertItem(SEED_SLOT, remainder, false);
        for (int i = 0; i < CROP_SLOTS && !remainder.isEmpty(); i++) {
            remainder = inventory.insertItem(FIRST_CROP_SLOT + i, remainder, false);
        }
    }

    private void signalOutOfSeeds(ServerLevel server) {
        BlockPos pos = getBlockPos();
        Direction facing = getBlockState().getValue(RedstoneReplanterBlock.FACING);
        // Plays a break sound and puffs 6 smoke particles just outside the front face: 0.6 past
        // the centre along the facing, for example z - 0.1 when the block faces north.
        server.playSound(null, pos, SoundEvents.ITEM_BREAK, SoundSource.BLOCKS, 0.6f, 0.9f);
        server.sendParticles(ParticleTypes.SMOKE, pos.getX() + 0.5 + facing.getStepX() * 0.6, pos.getY() + 0.7,
                pos.getZ() + 0.5 + facing.getStepZ() * 0.6, 6, 0.1, 0.05, 0.1, 0.01);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The inventory is saved under "Inventory", the same key that the load method and the
        // update tag use.
        tag.put("Inventory", inventory.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Without the key, the current contents are kept rather than cleared.
        if (tag.contains("Inventory")) inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        // Puts the inventory into the update tag so clients receive the seed slot that the menu
        // hint and goggles read.
        saveAdditional(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries the update tag and is sent when the handler calls sendBlockUpdated.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new RedstoneReplanterMenu(HusbandryMenus.REDSTONE_REPLANTER.get(), id, inv, this);
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // Shows a header line and then either a no-seeds line or the seed name and count;
        // returning true makes the goggles show the tooltip.
        ItemStack seed = inventory.getStackInSlot(SEED_SLOT);
        HusbandryLang.translate("tooltip.replanter").forGoggles(tooltip);
        if (seed.isEmpty()) {
            HusbandryLang.translate("tooltip.replanter.no_seeds").forGoggles(tooltip);
        } else {
            HusbandryLang.translate("tooltip.replanter.seeds", seed.getHoverName(), seed.getCount())
                    .forGoggles(tooltip);
        }
        return true;
    }
}
