/*
 * Stores feed in one slot that accepts FEED-tagged items and sends a block update whenever it
 * changes. Quality, tint and consumption all read or take from that slot. findNearby scans a box
 * around a position and returns the first loaded trough that still has feed. The stack is saved
 * and sent in the update tag, and the block entity also opens a FeedTroughMenu and adds goggle
 * tooltip lines.
 */
package com.alsavia.createhusbandry.content.trough;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.alsavia.createhusbandry.content.feed.TintedFeedItem;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;
import com.alsavia.createhusbandry.registry.HusbandryTags;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The trough: a one-slot inventory of feed, plus a lookup for nearby troughs
 * that still hold feed.
 */
public class FeedTroughBlockEntity extends BlockEntity implements IHaveGoggleInformation, MenuProvider {
    /** Horizontal search radius of {@link #findNearby(Level, BlockPos)}. */
    public static final int REACH = 6;

    /** Meal quality of each kind of feed. */
    public static final float BASIC_QUALITY = 1.0f;
    /**
     * Enriched feed rates 1.5 times the basic quality of 1.0.
     */
    public static final float ENRICHED_QUALITY = 1.5f;

    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        public int getSlotLimit(int slot) {
            // The slot limit is 64; ItemStackHandler also caps it at the stack's own maximum size.
            return 64;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Only items in the FEED tag can be inserted.
            return stack.is(HusbandryTags.Items.FEED);
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            // Sync the stored stack to clients as soon as it changes.
            if (level != null && !level.isClientSide)
                level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    };

    public FeedTroughBlockEntity(BlockPos pos, BlockState state) {
        super(HusbandryBlockEntities.FEED_TROUGH.get(), pos, state);
    }

    public ItemStackHandler inventory() {
        return inventory;
    }

    public boolean hasFeed() {
        return !inventory.getStackInSlot(0).isEmpty();
    }

    /** Quality of the stored feed, or 0 when the trough is empty. */
    public float feedQuality() {
        ItemStack stack = inventory.getStackInSlot(0);
        // An empty slot gives 0. Enriched feed is recognised by item; any other stored feed counts
        // as basic.
        if (stack.isEmpty()) return 0;
        return stack.is(HusbandryItems.ENRICHED_FEED.get()) ? ENRICHED_QUALITY : BASIC_QUALITY;
    }

    /** The stored feed's dye tint. */
    public DyeColor feedTint() {
        return TintedFeedItem.tint(inventory.getStackInSlot(0));
    }

    /** Consumes one unit of feed; false if the trough is empty. */
    public boolean consumeFeed() {
        if (!hasFeed()) return false;
        // Removes a single item for real rather than simulating; the handler's onContentsChanged
        // then marks the block dirty and syncs it.
        inventory.extractItem(0, 1, false);
        return true;
    }

    /**
     * A trough with feed in it within {@link #REACH} of {@code origin}, or null.
     */
    public static FeedTroughBlockEntity findNearby(Level level, BlockPos origin) {
        // The scan covers 13 by 5 by 13 = 845 positions, in x, then y, then z order. It returns
        // the first match in that order, not the nearest one.
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int dx = -REACH; dx <= REACH; dx++)
            for (int dy = -2; dy <= 2; dy++)
                for (int dz = -REACH; dz <= REACH; dz++) {
                    cursor.set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
                    // Positions in unloaded chunks are skipped, so the scan does not reach into
                    // them.
                    if (!level.isLoaded(cursor)) continue;
                    // Only a trough whose slot is non-empty counts; an empty one is passed over
                    // and the search continues.
                    if (level.getBlockEntity(cursor) instanceof FeedTroughBlockEntity trough && trough.hasFeed())
                        return trough;
                }
        return null;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The same key is sent to clients, because getUpdateTag calls this method.
        tag.put("Inventory", inventory.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Without the key, the inventory keeps its current contents.
        if (tag.contains("Inventory")) inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        // Adding the saved inventory to the update tag lets clients see the stored stack after
        // sendBlockUpdated.
        saveAdditional(tag, registries);
        return tag;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        // The server-side menu gets this block entity as its holder.
        return new FeedTroughMenu(HusbandryMenus.FEED_TROUGH.get(), id, inv, this);
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        ItemStack feed = inventory.getStackInSlot(0);
        HusbandryLang.translate("tooltip.trough").forGoggles(tooltip);
        // An empty trough gets one "empty" line; otherwise the line shows the item's hover name
        // and count.
        if (feed.isEmpty())
            HusbandryLang.translate("tooltip.trough.empty").forGoggles(tooltip);
        else
            HusbandryLang.translate("tooltip.trough.stocked", feed.getHoverName(), feed.getCount()).forGoggles(tooltip);
        // Returning true makes Create display these lines.
        return true;
    }
}
